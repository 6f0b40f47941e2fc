/*
 * Groups a ShoppingBean list and an AgentBean list with a string total and an int bucketCount, and
 * implements Parcelable. Only total and bucketCount travel through a Parcel, string first then
 * int, so both lists in a bean rebuilt by CREATOR are null.
 */
package com.belvavik.gs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppGroupBean implements Parcelable {

    private List<ShoppingBean> list;

    private List<AgentBean> jclist;

    private String total;

    private int bucketCount;

    /**
     * Must read in writeToParcel's order; swapping the two reads would take bucketCount from the
     * string slot.
     */
    protected ShoppGroupBean(Parcel in) {
        total = in.readString();
        bucketCount = in.readInt();
    }

    public static final Creator<ShoppGroupBean> CREATOR = new Creator<ShoppGroupBean>() {
        @Override
        public ShoppGroupBean createFromParcel(Parcel in) {
            return new ShoppGroupBean(in);
        }

        @Override
        public ShoppGroupBean[] newArray(int size) {
            return new ShoppGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeInt(bucketCount);
    }

    /**
     * Leaves all four fields null or 0 for the setters to fill.
     */
    public ShoppGroupBean() {
    }


    public List<ShoppingBean> getList() {
        return list;
    }

    public void setList(List<ShoppingBean> list) {
        this.list = list;
    }

    public List<AgentBean> getJclist() {
        return jclist;
    }

    public void setJclist(List<AgentBean> jclist) {
        this.jclist = jclist;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getBucketCount() {
        return bucketCount;
    }

    public void setBucketCount(int bucketCount) {
        this.bucketCount = bucketCount;
    }

}
