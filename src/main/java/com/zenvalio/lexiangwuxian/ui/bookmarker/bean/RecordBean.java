/*
 * Holds one bookkeeping record and implements Android's Parcelable, so instances can be written
 * into a Parcel and rebuilt from it. The protected Parcel constructor and writeToParcel handle the
 * same ten fields in the same order, and CREATOR is the entry point the framework calls to rebuild
 * objects.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordBean implements Parcelable{

    public String iconId;                 //类型的id
    public long insertTime;
    public String  date;                  //"yyyyMMdd"
    public String  inOrOut;               //"in" or “out”
    public String  typeName;              //"红包"
    public String  typeId;                //类型的id
    public String  remark;                //"备注"
    public String  iconUrl;               //图标相对路径
    public String  _id;                   //记账记录的id
    public String  value;

    public RecordBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one place but not the other shifts every later value.
     */
    protected RecordBean(Parcel in) {
        iconId = in.readString();
        insertTime = in.readLong();
        date = in.readString();
        inOrOut = in.readString();
        typeName = in.readString();
        typeId = in.readString();
        remark = in.readString();
        iconUrl = in.readString();
        _id = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns null for it, so unset string
        // fields survive the round trip.
        dest.writeString(iconId);
        dest.writeLong(insertTime);
        dest.writeString(date);
        dest.writeString(inOrOut);
        dest.writeString(typeName);
        dest.writeString(typeId);
        dest.writeString(remark);
        dest.writeString(iconUrl);
        dest.writeString(_id);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an empty typed array.
     */
    public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
        @Override
        public RecordBean createFromParcel(Parcel in) {
            return new RecordBean(in);
        }

        @Override
        public RecordBean[] newArray(int size) {
            return new RecordBean[size];
        }
    };
}
