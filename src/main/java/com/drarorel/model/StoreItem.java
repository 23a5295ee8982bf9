/*
 * Describes one shop product with six fields set only in the constructor, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor, reached
 * through CREATOR, must keep the same field order: the image id first as an int, then the five
 * strings.
 */
package com.drarorel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop item; imageURL holds a drawable resource id, and liveUrl is the product link.
 */
public class StoreItem implements Parcelable {

    /**
     * An int drawable resource id despite the name. It is parcelled with writeInt and read back
     * with readInt.
     */
    int imageURL;
    String title;
    String price;
    String capacity;
    String description;
    String liveUrl;

    public StoreItem(int imageURL, String title, String price, String capacity, String description, String liveUrl) {
        this.imageURL = imageURL;
        this.title = title;
        this.price = price;
        this.capacity = capacity;
        this.description = description;
        this.liveUrl = liveUrl;
    }

    public int getImageURL() {
        return imageURL;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDescription() {
        return description;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageURL);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(capacity);
        dest.writeString(description);
        dest.writeString(liveUrl);
    }

    public static final Creator<StoreItem> CREATOR = new Creator<StoreItem>() {
        @Override
        public StoreItem createFromParcel(Parcel in) {
            return new StoreItem(in);
        }

        @Override
        public StoreItem[] newArray(int size) {
            return new StoreItem[size];
        }
    };

    /**
     * Mirrors writeToParcel: one readInt, then title, price, capacity, description and liveUrl in
     * that order. Any change to this order would shift every string into the wrong field.
     */
    public StoreItem(Parcel in) {
        imageURL = in.readInt();
        title = in.readString();
        price = in.readString();
        capacity = in.readString();
        description = in.readString();
        liveUrl = in.readString();
    }
}
