/*
 * Keeps the text fields read from an identity card, plus a byte array and a bitmap. It formats the
 * text fields as a labelled, multi-line string and passes the nine text fields through an Android
 * Parcel. writeToParcel and the Parcel constructor must use the same field order, because Parcel
 * strings are read back by position.
 */
package com.renrazo.android.IDCReader;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class IDCardInfo implements Parcelable {
    // 姓名
    public String name;
    // 性别
    public String sex;
    // 出生日期
    public String brithDay;
    // 地址
    public String address;
    // 身份证号码
    public String idCardNo;
    // 身份证签发单位
    public String sina;
    // 身份证有效期的开始日期
    public String startTime;
    // 身份证有效期的结束日期
    public String endTime;
    // 民族
    public String nation;
    /**
     * Neither this nor bitmap is written to the parcel, so an instance rebuilt by CREATOR has both
     * null.
     */
    public byte[] data;
    public Bitmap bitmap;

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Each label is left-justified and padded with spaces to 24 characters, and longer labels
        // are not cut; a null field is appended as the text "null".
        sb.append(String.format("%-24s", "姓名"));
        sb.append(this.name + "\n");
        sb.append(String.format("%-24s", "性别"));
        sb.append(this.sex + "\n");
        sb.append(String.format("%-24s", "出生日期"));
        sb.append(this.brithDay + "\n");
        sb.append(String.format("%-24s", "地址"));
        sb.append(this.address + "\n");
        sb.append(String.format("%-24s", "身份证号码"));
        sb.append(this.idCardNo + "\n");
        sb.append(String.format("%-24s", "身份证签发单位"));
        sb.append(this.sina + "\n");
        sb.append(String.format("%-24s", "身份证有效期的开始日期"));
        sb.append(this.startTime + "\n");
        sb.append(String.format("%-24s", "身份证有效期的结束日期"));
        sb.append(this.endTime + "\n");
        sb.append(String.format("%-24s", "民族"));
        sb.append(this.nation + "\n");
        return sb.toString();
    }

    public IDCardInfo() {
        super();
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them, so changing one order without
     * the other shifts values into the wrong fields.
     */
    protected IDCardInfo(Parcel in) {
        name = in.readString();
        sex = in.readString();
        brithDay = in.readString();
        address = in.readString();
        idCardNo = in.readString();
        sina = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        nation = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.brithDay);
        dest.writeString(this.address);
        dest.writeString(this.idCardNo);
        dest.writeString(this.sina);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.nation);
    }

    public static final Parcelable.Creator<IDCardInfo> CREATOR = new Parcelable.Creator<IDCardInfo>() {
        @Override
        public IDCardInfo createFromParcel(Parcel source) {
            return new IDCardInfo(source);
        }

        @Override
        public IDCardInfo[] newArray(int size) {
            return new IDCardInfo[size];
        }
    };
}
