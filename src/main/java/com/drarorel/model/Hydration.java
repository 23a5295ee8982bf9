/*
 * Holds one set of hydration inputs (a weight with its unit flag, and integer flags for altitude,
 * pregnancy, breastfeeding, climate and exercise) plus a timestamp and a stored result string, and
 * is Parcelable so it can pass between Android components. The static calculateHydration adds a
 * fixed increment for each flag to a volume derived from the weight and rounds the total to two
 * places. It then subtracts a fixed 0.6 L (21.12 oz) allowance, splits the remainder 40/35/15/10
 * across morning, afternoon, evening and night, and converts each share into 0.25 L glasses. It
 * returns eighteen display strings built from localized unit resources, so it needs a Context.
 */
package com.drarorel.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.R;
import com.drarorel.utility.CommanUtility;

public class Hydration implements Parcelable {


    String id;
    int altitudeType;
    /**
     * weightType and weight are stored as text and parsed by calculateHydration, so they must hold
     * numeric strings. Among the int flags, 1 is the value that changes the result, along with 2
     * for climate and 1-5 for exercise.
     */
    String weightType;
    String weight;
    int genderType;
    int pregnancyType;
    int breastFeedingType;
    int climateType;
    int exerciseType;
    /**
     * The nine-argument constructor does not set dateTime or hydraResult, so they stay 0 and null
     * until their setters run or a Parcel supplies them.
     */
    long dateTime;
    String hydraResult;

    public Hydration() {
    }

    public Hydration(String id, int altitudeType, String weightType, String weight, int genderType, int pregnancyType, int breastFeedingType, int climateType, int exerciseType) {
        this.id = id;
        this.altitudeType = altitudeType;
        this.weightType = weightType;
        this.weight = weight;
        this.genderType = genderType;
        this.pregnancyType = pregnancyType;
        this.breastFeedingType = breastFeedingType;
        this.climateType = climateType;
        this.exerciseType = exerciseType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAltitudeType() {
        return altitudeType;
    }

    public void setAltitudeType(int altitudeType) {
        this.altitudeType = altitudeType;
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

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getHydraResult() {
        return hydraResult;
    }

    public void setHydraResult(String hydraResult) {
        this.hydraResult = hydraResult;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional, so this write order must match the read order in
        // Hydration(Parcel) exactly. A new field must go at the same position on both sides.
        dest.writeString(id);
        dest.writeInt(altitudeType);
        dest.writeString(weightType);
        dest.writeString(weight);
        dest.writeInt(genderType);
        dest.writeInt(pregnancyType);
        dest.writeInt(breastFeedingType);
        dest.writeInt(climateType);
        dest.writeInt(exerciseType);
        dest.writeLong(dateTime);
        dest.writeString(hydraResult);
    }

    public static final Creator<Hydration> CREATOR = new Creator<Hydration>() {
        @Override
        public Hydration createFromParcel(Parcel in) {
            return new Hydration(in);
        }

        @Override
        public Hydration[] newArray(int size) {
            return new Hydration[size];
        }
    };

    /**
     * Reads in the same sequence that writeToParcel wrote, and a mismatch would shift every later
     * value into the wrong field.
     */
    public Hydration(Parcel in) {
        id = in.readString();
        altitudeType = in.readInt();
        weightType = in.readString();
        weight = in.readString();
        genderType = in.readInt();
        pregnancyType = in.readInt();
        breastFeedingType = in.readInt();
        climateType = in.readInt();
        exerciseType = in.readInt();
        dateTime = in.readLong();
        hydraResult = in.readString();
    }

    /**
     * Reads only the input fields of objHydration, ignoring dateTime and hydraResult. It returns
     * [0]/[1] the total in litres and ounces, [2]/[3] the fixed deduction, and [4]/[5] the
     * remainder. After that come litres, ounces and glasses for morning [6..8], afternoon [9..11],
     * evening [12..14] and night [15..17]. The parsing of weightType and weight throws if either
     * is not numeric.
     */
    public static String[] calculateHydration(Context context, Hydration objHydration) {

        Double gender = 0.0,
                altitude = 0.0,
                pregnancy = 0.0,
                breastFeeding = 0.0,
                climate = 0.0,
                exercise = 0.0,
                total = 0.0,
                totalLtr = 0.0,
                totalOz = 0.0,
                consum_ltr = 0.0,
                consum_oz = 0.0,
                morning_ltr = 0.0,
                afteroon_ltr = 0.0,
                evening_ltr = 0.0,
                night_ltr = 0.0,
                morning_oz = 0.0,
                afteroon_oz = 0.0,
                evening_oz = 0.0,
                night_oz = 0.0;

        long morning_gl = 0, afternoon_gl = 0, evening_gl = 0, night_gl = 0;

        // Altitude, pregnancy and breastfeeding each add their amount only when the flag is
        // exactly 1. Any other value adds nothing.
        if (objHydration.getAltitudeType() == 1) {
            altitude = 1.0;
        }

        if (objHydration.getPregnancyType() == 1) {
            pregnancy = 0.25;
        }

        if (objHydration.getBreastFeedingType() == 1) {
            breastFeeding = 0.5;
        }

        Double objWeight = 0.0;

        // weight type 1 is scaled by a fixed factor before use
        if (Integer.parseInt(objHydration.getWeightType()) == 1) {
            objWeight = (Double.parseDouble(objHydration.getWeight())) * (2.253592);
        } else {
            objWeight = Double.parseDouble(objHydration.getWeight());
        }

        // Climate always contributes something: 0.35 for 1, 0.5 for 2, and 0.2 for any other
        // value, including 0.
        if (objHydration.getClimateType() == 1) {
            climate = 0.35;
        } else if (objHydration.getClimateType() == 2) {
            climate = 0.5;
        } else {
            climate = 0.2;
        }

        // A value outside 1-5 leaves exercise at 0.0, the same as type 1.
        if(objHydration.getExerciseType()==1){
            exercise=0.0;
        }else if(objHydration.getExerciseType()==2){
            exercise=0.4;
        }else if(objHydration.getExerciseType()==3){
            exercise=0.45;
        }else if(objHydration.getExerciseType()==4){
            exercise=0.55;
        }else if(objHydration.getExerciseType()==5){
            exercise=0.66;
        }

        total = gender + altitude + pregnancy + climate + breastFeeding + exercise;

        // Halves the weight (scaled if its type is 1) and multiplies by 0.0295735. For example,
        // weight 150 with type 0 gives 150 * 0.5 * 0.0295735 ≈ 2.218, and adding only the default
        // climate 0.2 makes the total ≈ 2.418.
        objWeight = (objWeight * 0.5) * 0.0295735;

        total = objWeight + total;//get total L

        // Rounds to two decimals, so 2.418 becomes 241.8, then 242, then 2.42. Every later figure
        // starts from this rounded value.
        totalLtr = Math.round(total * 100.0) / 100.0;

        // totalLtr of 2.57 gives 2.57 * 35.1951 ≈ 90.45.
        totalOz = Math.round((totalLtr * 35.1951) * 100.0) / 100.0;

        // Litres and ounces are reduced separately, so the two results need not convert exactly
        // into each other. For example, 2.42 - 0.6 gives 1.82 L and 85.17 - 21.12 gives 64.05 oz.
        consum_ltr = Math.round(((totalLtr) - 0.6) * 100.0) / 100.0;
        consum_oz = Math.round(((totalOz) - 21.12) * 100.0) / 100.0;

        // The shares sum to 1, but each is rounded on its own, so together they can drift from
        // consum_ltr by a hundredth. For example, 1.82 gives 0.73, 0.64, 0.27 and 0.18.
        morning_ltr = Math.round((consum_ltr * 0.4) * 100.0) / 100.0;
        afteroon_ltr = Math.round((consum_ltr * 0.35) * 100.0) / 100.0;
        evening_ltr = Math.round((consum_ltr * 0.15) * 100.0) / 100.0;
        night_ltr = Math.round((consum_ltr * 0.10) * 100.0) / 100.0;

        morning_oz = Math.round((consum_oz * 0.4) * 100.0) / 100.0;
        afteroon_oz = Math.round((consum_oz * 0.35) * 100.0) / 100.0;
        evening_oz = Math.round((consum_oz * 0.15) * 100.0) / 100.0;
        night_oz = Math.round((consum_oz * 0.10) * 100.0) / 100.0;

        // Each glass is 0.25 L, rounded half up. So 0.73 gives 2.92 and then 3 glasses, 0.18 gives
        // 0.72 and then 1, and any share under 0.125 L gives 0.
        morning_gl = Math.round(morning_ltr / 0.25);
        afternoon_gl = Math.round(afteroon_ltr / 0.25);
        evening_gl = Math.round(evening_ltr / 0.25);
        night_gl = Math.round(night_ltr / 0.25);
        String result[] = new String[18];


        String metricLiters = context.getString(R.string.ltrs);
        // The plural label is used only above 1, so exactly 1.00, smaller values and zero all get
        // the singular string. The same rule applies to each later litre value and glass count.
        if (totalLtr > 1) {
            metricLiters = context.getString(R.string.ltrs) + " ";
        } else {
            metricLiters = context.getString(R.string.ltr) + " ";
        }

        // Each entry is the number formatted by CommanUtility.twoPlaceRoundedValue, followed by a
        // localized unit label and a trailing space.
        result[0] = CommanUtility.twoPlaceRoundedValue(totalLtr) + metricLiters;
        result[1] = CommanUtility.twoPlaceRoundedValue(totalOz) + context.getString(R.string.imperial_oz) + " ";


        result[2] = CommanUtility.twoPlaceRoundedValue(0.6) + context.getString(R.string.ltr) + " ";
        result[3] = CommanUtility.twoPlaceRoundedValue(21.12) + context.getString(R.string.imperial_oz) + " ";

        if (consum_ltr > 1) {
            metricLiters = context.getString(R.string.ltrs) + " ";
        } else {
            metricLiters = context.getString(R.string.ltr) + " ";
        }
        result[4] = CommanUtility.twoPlaceRoundedValue(consum_ltr) + metricLiters;
        result[5] = CommanUtility.twoPlaceRoundedValue(consum_oz) + context.getString(R.string.imperial_oz) + " ";

        String glass = "";
        if (morning_gl > 1) {
            glass = context.getString(R.string.glasses);
        } else {
            glass = context.getString(R.string.glass);
        }

        if (morning_ltr > 1) {
            metricLiters = context.getString(R.string.ltrs) + " ";
        } else {
            metricLiters = context.getString(R.string.ltr) + " ";
        }
        result[6] = CommanUtility.twoPlaceRoundedValue(morning_ltr) + metricLiters;
        // The per-period ounce entries use R.string.oz, while the totals above use
        // R.string.imperial_oz.
        result[7] = CommanUtility.twoPlaceRoundedValue(morning_oz) + context.getString(R.string.oz) + " ";
        result[8] = morning_gl + glass + " ";

        if (afternoon_gl > 1) {
            glass = context.getString(R.string.glasses);
        } else {
            glass = context.getString(R.string.glass);
        }

        if (afteroon_ltr > 1) {
            metricLiters = context.getString(R.string.ltrs) + " ";
        } else {
            metricLiters = context.getString(R.string.ltr) + " ";
        }

        result[9] = CommanUtility.twoPlaceRoundedValue(afteroon_ltr) + metricLiters;
        result[10] = CommanUtility.twoPlaceRoundedValue(afteroon_oz) + context.getString(R.string.oz) + " ";
        result[11] = afternoon_gl + glass + " ";

        if (evening_gl > 1) {
            glass = context.getString(R.string.glasses);
        } else {
            glass = context.getString(R.string.glass);
        }
        if (evening_ltr > 1) {
            metricLiters = context.getString(R.string.ltrs) + " ";
        } else {
            metricLiters = context.getString(R.string.ltr) + " ";
        }

        result[12] = CommanUtility.twoPlaceRoundedValue(evening_ltr) + metricLiters + " ";
        result[13] = CommanUtility.twoPlaceRoundedValue(evening_oz) + context.getString(R.string.oz) + " ";
        result[14] = evening_gl + glass + " ";

        if (night_gl > 1) {
            glass = context.getString(R.string.glasses);
        } else {
            glass = context.getString(R.string.glass);
        }

        if (night_ltr > 1) {
            metricLiters = context.getString(R.string.ltrs) + " ";
        } else {
            metricLiters = context.getString(R.string.ltr) + " ";
        }

        result[15] = CommanUtility.twoPlaceRoundedValue(night_ltr) + metricLiters;
        result[16] = CommanUtility.twoPlaceRoundedValue(night_oz) + context.getString(R.string.oz) + " ";
        result[17] = night_gl + glass + " ";

        return result;
    }
}
