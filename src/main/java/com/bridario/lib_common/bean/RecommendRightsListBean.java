/*
 * Groups recommended rights under a key string. Each child is Parcelable, writing and reading its
 * six fields in one fixed order, so a list of children can travel inside a Bundle and be rebuilt
 * through CREATOR.
 */
package com.bridario.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A group of recommended rights under one key (tab title).
 */
public class RecommendRightsListBean {

    public String key;
    /**
     * A concrete ArrayList, the list type that Bundle.putParcelableArrayList accepts.
     */
    public ArrayList<RecommendRightsListChildBean> keyList;

    /**
     * One right; url is the link it opens. Parcelable so a list can go into fragment arguments.
     */
    public static class RecommendRightsListChildBean implements Parcelable {
        public String name;
        public String descri;
        public String tag;
        public String coverPic;
        public int needVip;
        public String url;

        /**
         * Lets a child be built empty and filled field by field, without a Parcel.
         */
        public RecommendRightsListChildBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, as Parcel values carry
         * no names. Adding or moving a field on one side only shifts every later field.
         */
        protected RecommendRightsListChildBean(Parcel in) {
            name = in.readString();
            descri = in.readString();
            tag = in.readString();
            coverPic = in.readString();
            needVip = in.readInt();
            url = in.readString();
        }

        /**
         * The write order must mirror the Parcel constructor: name, descri, tag, coverPic,
         * needVip, url.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(descri);
            dest.writeString(tag);
            dest.writeString(coverPic);
            dest.writeInt(needVip);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild children from a
         * Parcel; renaming it breaks unparcelling.
         */
        public static final Creator<RecommendRightsListChildBean> CREATOR = new Creator<RecommendRightsListChildBean>() {
            @Override
            public RecommendRightsListChildBean createFromParcel(Parcel in) {
                return new RecommendRightsListChildBean(in);
            }

            @Override
            public RecommendRightsListChildBean[] newArray(int size) {
                // Returns an array of null slots that the unparcelling code fills.
                return new RecommendRightsListChildBean[size];
            }
        };
    }
}
