// Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils (not served by any registry): only the members the app calls.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers. A Parcelable is written behind a presence flag so null survives the trip; the
 * read side mirrors each write.
 */
public class ParcelUtils {

    public static <T extends Parcelable> void writeToParcel(Parcel out, T model) {
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeParcelable(model, 0);
        }
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, long value) {
        out.writeLong(value);
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == 1) {
            return in.readParcelable(cls.getClassLoader());
        }
        return null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static long readLongFromParcel(Parcel in) {
        return in.readLong();
    }
}
