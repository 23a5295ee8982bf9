/*
 * Holds one pH Pro reading as getters and setters over eleven fields, and lets it be passed
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must stay aligned or every later field is read from the wrong slot.
 */
package com.drarorel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A single pH Pro reading: solution name, photo path, reading, two notes and four colour blocks.
 */
public class MyPhPro implements Parcelable {

    String id;
    String solutionName;
    /**
     * Stored as a long and parcelled with writeLong and readLong. Changing its type means changing
     * both Parcel methods together.
     */
    long dateTime;
    String imageUrl;
    String phReading;
    int color1;
    int color2;
    int color3;
    int color4;
    String notes1;
    String notes2;

    /**
     * No-argument constructor: every field starts as null or 0 until its setter is called.
     */
    public MyPhPro() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setSolutionName(String solutionName) {
        this.solutionName = solutionName;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public int getColor3() {
        return color3;
    }

    public void setColor3(int color3) {
        this.color3 = color3;
    }

    public int getColor4() {
        return color4;
    }

    public void setColor4(int color4) {
        this.color4 = color4;
    }

    public String getNotes1() {
        return notes1;
    }

    public void setNotes1(String notes1) {
        this.notes1 = notes1;
    }

    public String getNotes2() {
        return notes2;
    }

    public void setNotes2(String notes2) {
        this.notes2 = notes2;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(solutionName);
        dest.writeLong(dateTime);
        dest.writeString(imageUrl);
        dest.writeString(phReading);
        dest.writeInt(color1);
        dest.writeInt(color2);
        dest.writeInt(color3);
        dest.writeInt(color4);
        dest.writeString(notes1);
        dest.writeString(notes2);
    }

    /**
     * Parcelable requires this public static field. The system calls createFromParcel to rebuild
     * an object and newArray to size arrays of them.
     */
    public static final Creator<MyPhPro> CREATOR = new Creator<MyPhPro>() {
        @Override
        public MyPhPro createFromParcel(Parcel in) {
            return new MyPhPro(in);
        }

        @Override
        public MyPhPro[] newArray(int size) {
            return new MyPhPro[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, time, image,
     * reading, the four colours, then both notes.
     */
    public MyPhPro(Parcel in) {
        id = in.readString();
        solutionName = in.readString();
        dateTime = in.readLong();
        imageUrl = in.readString();
        phReading = in.readString();
        color1 = in.readInt();
        color2 = in.readInt();
        color3 = in.readInt();
        color4 = in.readInt();
        notes1 = in.readString();
        notes2 = in.readString();
    }
}
