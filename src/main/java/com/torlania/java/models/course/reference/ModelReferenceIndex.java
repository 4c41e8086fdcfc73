/*
 * Makes reference-index entries Parcelable, so a whole tree of entries can pass through an Android
 * Parcel, with each child written and rebuilt by the same CREATOR.
 */
package com.torlania.java.models.course.reference;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a language reference index (index.json): a page file, or a sub-list of entries.
 */
public class ModelReferenceIndex implements Parcelable {

    public String index;
    public String title;
    public String file;
    public ModelReferenceIndex[] sublist;

    public ModelReferenceIndex() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value.
     */
    protected ModelReferenceIndex(Parcel in) {
        index = in.readString();
        title = in.readString();
        file = in.readString();
        // createTypedArray returns null when a null array was written, so a leaf entry keeps a
        // null sublist.
        sublist = in.createTypedArray(CREATOR);
    }

    public static final Creator<ModelReferenceIndex> CREATOR = new Creator<ModelReferenceIndex>() {
        @Override
        public ModelReferenceIndex createFromParcel(Parcel in) {
            return new ModelReferenceIndex(in);
        }

        @Override
        public ModelReferenceIndex[] newArray(int size) {
            return new ModelReferenceIndex[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(index);
        dest.writeString(title);
        dest.writeString(file);
        dest.writeTypedArray(sublist, flags);
    }
}
