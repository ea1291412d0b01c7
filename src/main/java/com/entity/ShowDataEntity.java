/*
 * Carries one message's id, description, favourite value and content between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the four strings in the same
 * order. Otherwise values land in the wrong fields when a list sent under sentitynew is rebuilt.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message row. Lists of it travel between screens in intents ("sentitynew").
 */
public class ShowDataEntity implements Parcelable {
    String id, description, favourite, content;

    public ShowDataEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: id, description, favourite, content.
     */
    protected ShowDataEntity(Parcel in) {
        id = in.readString();
        description = in.readString();
        favourite = in.readString();
        content = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the entries of a parcelled list, such as the
     * one sent under sentitynew.
     */
    public static final Creator<ShowDataEntity> CREATOR = new Creator<ShowDataEntity>() {
        @Override
        public ShowDataEntity createFromParcel(Parcel in) {
            return new ShowDataEntity(in);
        }

        @Override
        public ShowDataEntity[] newArray(int size) {
            return new ShowDataEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(favourite);
        dest.writeString(content);
    }
}
