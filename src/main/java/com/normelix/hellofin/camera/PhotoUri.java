/*
 * Holds one picked photo as a uri and a file path, and lets it be written to and rebuilt from a
 * Parcel. The constructor that reads a Parcel must read the fields in the order writeToParcel
 * writes them: uri first, then path.
 */
package com.normelix.hellofin.camera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoUri implements Parcelable {
    public Uri uri;
    public String path;

    public PhotoUri(){

    }

    protected PhotoUri(Parcel in) {
        // Uri's class loader is passed so the parcelled Uri can be rebuilt.
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
    }

    @Override
    public void
    writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoUri> CREATOR = new Creator<PhotoUri>() {
        @Override
        public PhotoUri createFromParcel(Parcel in) {
            return new PhotoUri(in);
        }

        @Override
        public PhotoUri[] newArray(int size) {
            return new PhotoUri[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing exact classes means an instance of a subclass never equals a PhotoUri.
        if (PhotoUri.class == o.getClass()) {
            PhotoUri that = (PhotoUri) o;
            // Two null uris count as equal, and so do two null paths.
            if (this.uri != null ? !this.uri.equals(that.uri) : that.uri != null) {
                return false;
            }
            return this.path != null ? this.path.equals(that.path) : that.path == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only path feeds the hash, so equal objects, which always share a path, get equal hashes.
        // A null path gives 0.
        int result = path != null ? path.hashCode(): 0;
        result = 30 * result + (path != null ? path.hashCode(): 0);
        return result;
    }
}
