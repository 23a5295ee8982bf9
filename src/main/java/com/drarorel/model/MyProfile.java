/*
 * Plain data holder for a user profile. It covers identity (id, name, email, and a birthday stored
 * as a long), and the same hydration inputs that Hydration carries: weight and weight type as
 * strings, and int flags for gender, pregnancy, breastfeeding, altitude, climate and exercise. It
 * also holds two result strings, one in litres and one in ounces, and a subscription flag. It has
 * no logic beyond getters and setters, and unlike Hydration and MyPh it is not Parcelable.
 */
package com.drarorel.model;

public class MyProfile {

    String id;
    String name;
    String email;
    long birthDay;
    /**
     * Kept as text, as in Hydration, whose calculateHydration parses the matching fields with
     * Integer.parseInt and Double.parseDouble. Values copied there therefore need to be numeric
     * strings.
     */
    String weightType;
    String weight;
    int genderType;
    int pregnancyType;
    int breastFeedingType;
    int altitudeType;
    int climateType;
    int exerciseType;
    /**
     * Two separately stored result strings, one per unit. Nothing in this class recomputes them
     * when the weight or flags change.
     */
    String hydraResultLTR;
    String hydraResultOZ;
    /**
     * Not set by the full constructor, so it stays false unless setIsSubscribe is called. The
     * accessor pair is isSubscribe and setIsSubscribe.
     */
    boolean isSubscribe;

    public MyProfile() {

    }

    /**
     * Takes every field except isSubscribe, in declaration order. Adjacent arguments of the same
     * type (several ints, several strings) can be swapped without a compile error.
     */
    public MyProfile(String id, String name, String email, long birthDay, String weightType, String weight, int genderType, int pregnancyType, int breastFeedingType, int altitudeType, int climateType, int exerciseType, String hydraResultLTR, String hydraResultOZ) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.birthDay = birthDay;
        this.weightType = weightType;
        this.weight = weight;
        this.genderType = genderType;
        this.pregnancyType = pregnancyType;
        this.breastFeedingType = breastFeedingType;
        this.altitudeType = altitudeType;
        this.climateType = climateType;
        this.exerciseType = exerciseType;
        this.hydraResultLTR = hydraResultLTR;
        this.hydraResultOZ = hydraResultOZ;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    public String getWeightType() {
        return weightType;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getGenderType() {
        return genderType;
    }

    public void setGenderType(int genderType) {
        this.genderType = genderType;
    }

    public int getPregnancyType() {
        return pregnancyType;
    }

    public void setPregnancyType(int pregnancyType) {
        this.pregnancyType = pregnancyType;
    }

    public int getBreastFeedingType() {
        return breastFeedingType;
    }

    public void setBreastFeedingType(int breastFeedingType) {
        this.breastFeedingType = breastFeedingType;
    }

    public int getAltitudeType() {
        return altitudeType;
    }

    public void setAltitudeType(int altitudeType) {
        this.altitudeType = altitudeType;
    }

    public int getClimateType() {
        return climateType;
    }

    public void setClimateType(int climateType) {
        this.climateType = climateType;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getHydraResultLTR() {
        return hydraResultLTR;
    }

    public void setHydraResultLTR(String hydraResultLTR) {
        this.hydraResultLTR = hydraResultLTR;
    }

    public String getHydraResultOZ() {
        return hydraResultOZ;
    }

    public void setHydraResultOZ(String hydraResultOZ) {
        this.hydraResultOZ = hydraResultOZ;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

}
