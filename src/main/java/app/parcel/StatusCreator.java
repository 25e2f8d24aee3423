/*
 * Rebuilds a Status from a field-tagged parcel. The loop reads tagged fields until the end offset
 * from the object header and stores each known one in a local. The constructor then receives them
 * in version, code, message, intent order, which differs from the tag order.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.ParcelReader;

/**
 * Creates {@link Status} instances from parcels.
 */
public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps its default, null or 0, when its tag never appears.
        PendingIntent pendingIntent = null;
        String str = null;
        int statusCode = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                statusCode = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                str = ParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                // The PendingIntent is read through its own CREATOR from inside this parcel's
                // data.
                pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 1000) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                version = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Status(version, statusCode, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
