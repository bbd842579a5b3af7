/*
 * Parcelable record of a document entry: title, subtitle, selection flag, label, file name and
 * Uri. writeToParcel and the Parcel constructor must read and write the fields in the same order,
 * or every later field decodes wrongly. The subtitle and selected fields have no getters but still
 * travel through the parcel.
 */
package com.normelix.HelloFinSurv.picker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class DocumentListModel implements Parcelable {

    /**
     * Lets Android rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<DocumentListModel> CREATOR = new Creator<DocumentListModel>() {
        @Override
        public DocumentListModel createFromParcel(Parcel in) {
            return new DocumentListModel(in);
        }

        @Override
        public DocumentListModel[] newArray(int size) {
            return new DocumentListModel[size];
        }
    };
    private String title;
    private String subtitle;
    private boolean selected = false;
    private String label;
    private String fileName;
    private Uri uri;

    public DocumentListModel() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getLabel() {
        return label;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // The boolean is written as byte 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.fileName);
        dest.writeParcelable(this.uri, flags);
    }

    /**
     * Reads title, subtitle, selected, label, fileName and uri in exactly the order writeToParcel
     * wrote them.
     */
    protected DocumentListModel(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.selected = in.readByte() != 0;
        this.label = in.readString();
        this.fileName = in.readString();
        // Uri's class loader is passed so that readParcelable can rebuild the Uri.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }
}
