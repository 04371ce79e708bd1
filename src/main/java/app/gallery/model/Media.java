/*
 * A gallery item built either from a File or from a Parcel. From a File it reads size, modified
 * time, an extension-based MIME type and, for images, EXIF rotation and GPS; from a Parcel it
 * reads the fields in writeToParcel's order. isVideo and isGif classify by MIME type, and
 * getSignature gives Glide a cache key that changes when the file changes.
 */
package app.gallery.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.net.URLConnection;

/**
 * One photo, GIF or video file of the gallery, read from the file itself: size, date, MIME type
 * from the extension, and for photos the EXIF orientation and location (0.0 = none).
 */
public class Media implements Parcelable {
    public String filePath;
    public String mimeType;
    public long dateTaken;
    public long size;
    public int orientation;
    public double lat, lng;

    public Media(File file) {
        filePath = file.getAbsolutePath();
        // The type is guessed from the file name only; an unknown extension gives null, and then
        // every MIME check reports false.
        mimeType = URLConnection.guessContentTypeFromName(file.getName());
        // This is the file's last-modified time, not a capture date from EXIF.
        dateTaken = file.lastModified();
        size = file.length();
        if (mimeType != null && mimeType.startsWith("image")) {
            try {
                ExifInterface exif = new ExifInterface(filePath);
                orientation = exif.getRotationDegrees();
                double[] latLong = exif.getLatLong();
                if (latLong != null) {
                    lat = latLong[0];
                    lng = latLong[1];
                }
            } catch (Exception e) {
                // An unreadable EXIF block leaves orientation and location at their default 0.
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    public Media(Parcel in) {
        filePath = in.readString();
        mimeType = in.readString();
        dateTaken = in.readLong();
        size = in.readLong();
        orientation = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public Long getDateTaken() {
        return dateTaken;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public File getFile() {
        return new File(filePath);
    }

    public Uri getUri() {
        return Uri.fromFile(getFile());
    }

    public Key getSignature() {
        // The key is the path followed by the current modification-time digits, so editing the
        // file changes the key and Glide reloads it instead of reusing the cached image.
        return new ObjectKey(filePath + getFile().lastModified());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(mimeType);
        dest.writeLong(dateTaken);
        dest.writeLong(size);
        dest.writeInt(orientation);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
