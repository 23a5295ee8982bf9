/*
 * Models a selectable pH reading, with an id, a text value and two or four colour ints, plus
 * static lookups that turn a reading string into colours taken from integer-array resources.
 * getpHReading returns two consecutive entries from one resource array, and getpHProReading
 * returns four from another. A reading string that matches no case gives an array of zeros. The
 * instance fields are not filled by these lookups; callers pass their results into the
 * constructors or setters themselves.
 */
package com.drarorel.model;

import android.content.Context;

import com.drarorel.R;

public class PhReading {
    String id;
    String value;
    /**
     * color1 and color2 are set by both constructors, while color3 and color4 are only set by the
     * seven-argument one.
     */
    int color1;
    int color2;
    int color3;
    int color4;
    /**
     * Mutable selection flag, read through isSelected() and changed through setIsSelected().
     */
    boolean isSelected;

    /**
     * Two-colour form: color3 and color4 are left at Java's default of 0.
     */
    public PhReading(String id, String value, int color1, int color2, boolean isSelected) {
        this.id = id;
        this.value = value;
        this.color1 = color1;
        this.color2 = color2;
        this.isSelected = isSelected;
    }

    /**
     * Four-colour form, matching the four values returned by getpHProReading.
     */
    public PhReading(String id, String value, int color1, int color2, int color3, int color4, boolean isSelected) {
        this.id = id;
        this.value = value;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter is named setIsSelected while the getter is isSelected(), so code that expects a
     * setSelected name will not find one.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Loads the array resource on every call and picks the pair at indexes 2k and 2k+1, where k is
     * the case's position in the list from "4.5" to "9.0". For example, "6.0" is the fifth case (k
     * = 4), so it returns entries 8 and 9. The resource must hold at least 28 entries, or "9.0"
     * throws ArrayIndexOutOfBoundsException. A null readingValue throws NullPointerException at
     * the switch.
     */
    public static int[] getpHReading(Context context, String readingValue) {
        int color[] = new int[2];
        int ph_reading_color_array[] = context.getResources().getIntArray(R.array.ph_reading_color_array);
        // Matching is exact string equality, so "6", "6.00" or " 6.0" match no case and the result
        // stays {0, 0}.
        switch (readingValue) {
            case "4.5":
                color[0] = ph_reading_color_array[0];
                color[1] = ph_reading_color_array[1];
                break;

            case "5.0":
                color[0] = ph_reading_color_array[2];
                color[1] = ph_reading_color_array[3];
                break;

            case "5.5":
                color[0] = ph_reading_color_array[4];
                color[1] = ph_reading_color_array[5];
                break;

            case "5.75":
                color[0] = ph_reading_color_array[6];
                color[1] = ph_reading_color_array[7];
                break;

            case "6.0":
                color[0] = ph_reading_color_array[8];
                color[1] = ph_reading_color_array[9];
                break;

            case "6.25":
                color[0] = ph_reading_color_array[10];
                color[1] = ph_reading_color_array[11];
                break;

            case "6.5":
                color[0] = ph_reading_color_array[12];
                color[1] = ph_reading_color_array[13];
                break;

            case "6.75":
                color[0] = ph_reading_color_array[14];
                color[1] = ph_reading_color_array[15];
                break;

            case "7.0":
                color[0] = ph_reading_color_array[16];
                color[1] = ph_reading_color_array[17];
                break;

            case "7.25":
                color[0] = ph_reading_color_array[18];
                color[1] = ph_reading_color_array[19];
                break;

            case "7.5":
                color[0] = ph_reading_color_array[20];
                color[1] = ph_reading_color_array[21];
                break;

            case "8.0":
                color[0] = ph_reading_color_array[22];
                color[1] = ph_reading_color_array[23];
                break;

            case "8.5":
                color[0] = ph_reading_color_array[24];
                color[1] = ph_reading_color_array[25];
                break;

            case "9.0":
                color[0] = ph_reading_color_array[26];
                color[1] = ph_reading_color_array[27];
                break;
        }
        // With no matching case, both slots keep their default of 0.
        return color;
    }

    /**
     * Same scheme with four colours per reading and whole-number strings "0" to "14". Reading n
     * maps to entries 4n to 4n+3; for example, "3" gives entries 12, 13, 14 and 15. The resource
     * must hold at least 60 entries. A null readingValue throws NullPointerException.
     */
    public static int[] getpHProReading(Context context, String readingValue) {
        int color[] = new int[4];
        int ph_pro_reading_color_array[] = context.getResources().getIntArray(R.array.ph_pro_reading_color_array);
        // Only integer strings match, so "7.0" here falls through and returns four zeros.
        switch (readingValue) {
            case "0":
                color[0] = ph_pro_reading_color_array[0];
                color[1] = ph_pro_reading_color_array[1];
                color[2] = ph_pro_reading_color_array[2];
                color[3] = ph_pro_reading_color_array[3];
                break;

            case "1":
                color[0] = ph_pro_reading_color_array[4];
                color[1] = ph_pro_reading_color_array[5];
                color[2] = ph_pro_reading_color_array[6];
                color[3] = ph_pro_reading_color_array[7];
                break;

            case "2":
                color[0] = ph_pro_reading_color_array[8];
                color[1] = ph_pro_reading_color_array[9];
                color[2] = ph_pro_reading_color_array[10];
                color[3] = ph_pro_reading_color_array[11];
                break;

            case "3":
                color[0] = ph_pro_reading_color_array[12];
                color[1] = ph_pro_reading_color_array[13];
                color[2] = ph_pro_reading_color_array[14];
                color[3] = ph_pro_reading_color_array[15];
                break;

            case "4":
                color[0] = ph_pro_reading_color_array[16];
                color[1] = ph_pro_reading_color_array[17];
                color[2] = ph_pro_reading_color_array[18];
                color[3] = ph_pro_reading_color_array[19];
                break;

            case "5":
                color[0] = ph_pro_reading_color_array[20];
                color[1] = ph_pro_reading_color_array[21];
                color[2] = ph_pro_reading_color_array[22];
                color[3] = ph_pro_reading_color_array[23];
                break;

            case "6":
                color[0] = ph_pro_reading_color_array[24];
                color[1] = ph_pro_reading_color_array[25];
                color[2] = ph_pro_reading_color_array[26];
                color[3] = ph_pro_reading_color_array[27];
                break;

            case "7":
                color[0] = ph_pro_reading_color_array[28];
                color[1] = ph_pro_reading_color_array[29];
                color[2] = ph_pro_reading_color_array[30];
                color[3] = ph_pro_reading_color_array[31];
                break;

            case "8":
                color[0] = ph_pro_reading_color_array[32];
                color[1] = ph_pro_reading_color_array[33];
                color[2] = ph_pro_reading_color_array[34];
                color[3] = ph_pro_reading_color_array[35];
                break;

            case "9":
                color[0] = ph_pro_reading_color_array[36];
                color[1] = ph_pro_reading_color_array[37];
                color[2] = ph_pro_reading_color_array[38];
                color[3] = ph_pro_reading_color_array[39];
                break;

            case "10":
                color[0] = ph_pro_reading_color_array[40];
                color[1] = ph_pro_reading_color_array[41];
                color[2] = ph_pro_reading_color_array[42];
                color[3] = ph_pro_reading_color_array[43];
                break;

            case "11":
                color[0] = ph_pro_reading_color_array[44];
                color[1] = ph_pro_reading_color_array[45];
                color[2] = ph_pro_reading_color_array[46];
                color[3] = ph_pro_reading_color_array[47];
                break;

            case "12":
                color[0] = ph_pro_reading_color_array[48];
                color[1] = ph_pro_reading_color_array[49];
                color[2] = ph_pro_reading_color_array[50];
                color[3] = ph_pro_reading_color_array[51];
                break;

            case "13":
                color[0] = ph_pro_reading_color_array[52];
                color[1] = ph_pro_reading_color_array[53];
                color[2] = ph_pro_reading_color_array[54];
                color[3] = ph_pro_reading_color_array[55];
                break;

            case "14":
                color[0] = ph_pro_reading_color_array[56];
                color[1] = ph_pro_reading_color_array[57];
                color[2] = ph_pro_reading_color_array[58];
                color[3] = ph_pro_reading_color_array[59];
                break;
        }
        // Unmatched input returns {0, 0, 0, 0}.
        return color;
    }
}
