// Stand-in for the sign-in library's parcel reader, which this project does not rebuild, written
// from what its callers need.
//
// Format: an object is a header followed by its fields, and each field is a header followed by
// its value. A header int holds the field id in its low 16 bits and the size in bytes of what
// follows in its high 16 bits; high bits of 0xFFFF mean the size is the next int instead. An
// object's header has id 0 and the size of all its fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {

    /**
     * Thrown when a parcel does not hold a whole object in this format.
     */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + ", size " + parcel.dataSize() + ")");
        }
    }

    /**
     * Reads an object's header and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel parcel) {
        return readSizeToEnd(parcel, readHeader(parcel));
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readInt(Parcel parcel, int header) {
        final int end = readSizeToEnd(parcel, header);
        final int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        final int end = readSizeToEnd(parcel, header);
        final String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        final int end = readSizeToEnd(parcel, header);
        final T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(readSizeToEnd(parcel, header));
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Reading stopped at " + parcel.dataPosition() + ", not at the object's end " + end, parcel);
        }
    }

    /**
     * Reads the size that the header gives and returns where that many bytes from here end; a
     * size that runs past the parcel's data is truncated and fails.
     */
    private static int readSizeToEnd(Parcel parcel, int header) {
        final int size = (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
        final int end = parcel.dataPosition() + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new ParseException("Size " + size + " runs past the data", parcel);
        }
        return end;
    }
}
