/*
 * Holds one story as two strings and makes it Parcelable so that lists of stories can be passed in
 * intents. Content is written before description, and the Parcel constructor reads them back in
 * that order. Changing either side alone would swap header and text.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One story: its header (content) and its text (description). Lists of it travel in intents
 * ("sentity").
 */
public class StoryEntity implements Parcelable {
    String content, description;

    public StoryEntity() {
    }

    protected StoryEntity(Parcel in) {
        content = in.readString();
        description = in.readString();
    }

    /**
     * This static factory, which Parcelable requires, rebuilds StoryEntity objects and arrays from
     * a parcel.
     */
    public static final Creator<StoryEntity> CREATOR = new Creator<StoryEntity>() {
        @Override
        public StoryEntity createFromParcel(Parcel in) {
            return new StoryEntity(in);
        }

        @Override
        public StoryEntity[] newArray(int size) {
            return new StoryEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(description);
    }
}
