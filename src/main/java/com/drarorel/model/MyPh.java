/*
 * Holds one pH record: a reading string, a type flag, a timestamp, two colour ints, four integer
 * ratings for tiredness, hunger, thirst and health, and free-text notes. It is Parcelable so it
 * can pass between Android components. A parallel set of float ratings sits beside the ints but is
 * left out of the parcel. Field declarations are scattered among the accessors, which has no
 * effect on behaviour.
 */
package com.drarorel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPh implements Parcelable {

    String id;
    int phType;

    public MyPh() {
    }

    /**
     * Sets every int and string field. The float _f ratings are left at 0 until their setters run.
     */
    public MyPh(String id, int phType, long dateTime, String phReading, int color1, int color2, int tired, int hungry, int thirsty, int healthy, String notes) {
        this.id = id;
        this.phType = phType;
        this.dateTime = dateTime;
        this.phReading = phReading;
        this.color1 = color1;
        this.color2 = color2;
        this.tired = tired;
        this.hungry = hungry;
        this.thirsty = thirsty;
        this.healthy = healthy;
        this.notes = notes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPhType() {
        return phType;
    }

    public void setPhType(int phType) {
        this.phType = phType;
    }

    long dateTime;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getPhReading() {
        return phReading;
    }

    public void setPhReading(String phReading) {
        this.phReading = phReading;
    }

    public int getColor1() {
        return color1;
    }

    public void setColor1(int color1) {
        this.color1 = color1;
    }

    public int getColor2() {
        return color2;
    }

    public void setColor2(int color2) {
        this.color2 = color2;
    }

    public int getTired() {
        return tired;
    }

    public void setTired(int tired) {
        this.tired = tired;
    }

    public int getHungry() {
        return hungry;
    }

    public void setHungry(int hungry) {
        this.hungry = hungry;
    }

    public int getThirsty() {
        return thirsty;
    }

    public void setThirsty(int thirsty) {
        this.thirsty = thirsty;
    }

    public int getHealthy() {
        return healthy;
    }

    public void setHealthy(int healthy) {
        this.healthy = healthy;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    String phReading;
    int color1;
    int color2;
    int tired;
    int hungry;
    int thirsty;
    int healthy;
    String notes;

    /**
     * Float counterparts of the int ratings. Nothing in this class derives one set from the other,
     * so they agree only if whoever sets them keeps them in step.
     */
    float tired_f;
    float hungry_f;
    float thirsty_f;

    public float getTired_f() {
        return tired_f;
    }

    public void setTired_f(float tired_f) {
        this.tired_f = tired_f;
    }

    public float getHungry_f() {
        return hungry_f;
    }

    public void setHungry_f(float hungry_f) {
        this.hungry_f = hungry_f;
    }

    public float getThirsty_f() {
        return thirsty_f;
    }

    public void setThirsty_f(float thirsty_f) {
        this.thirsty_f = thirsty_f;
    }

    public float getHealthy_f() {
        return healthy_f;
    }

    public void setHealthy_f(float healthy_f) {
        this.healthy_f = healthy_f;
    }

    /**
     * Belongs with the float ratings above, and like them it is neither set by a constructor nor
     * parcelled.
     */
    float healthy_f;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eleven values in a fixed order that MyPh(Parcel) must read back identically. The
        // four _f floats are not written, so an object rebuilt from a Parcel has them at 0.
        dest.writeString(id);
        dest.writeInt(phType);
        dest.writeLong(dateTime);
        dest.writeString(phReading);
        dest.writeInt(color1);
        dest.writeInt(color2);
        dest.writeInt(tired);
        dest.writeInt(hungry);
        dest.writeInt(thirsty);
        dest.writeInt(healthy);
        dest.writeString(notes);
    }

    public static final Creator<MyPh> CREATOR = new Creator<MyPh>() {
        @Override
        public MyPh createFromParcel(Parcel in) {
            return new MyPh(in);
        }

        @Override
        public MyPh[] newArray(int size) {
            return new MyPh[size];
        }
    };

    /**
     * Mirrors writeToParcel's order, so changing only one side shifts every later field.
     */
    public MyPh(Parcel in) {
        id = in.readString();
        phType = in.readInt();
        dateTime = in.readLong();
        phReading = in.readString();
        color1 = in.readInt();
        color2 = in.readInt();
        tired = in.readInt();
        hungry = in.readInt();
        thirsty = in.readInt();
        healthy = in.readInt();
        notes = in.readString();
    }
}
