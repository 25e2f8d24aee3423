/*
 * Rebuilds a Scope from a field-tagged parcel. createFromParcel reads each tagged field by id
 * until the end offset taken from the object header, then passes the collected values to the Scope
 * constructor; newArray sizes typed arrays for the framework.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0 and null.
        int version = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                str = ParcelReader.createString(parcel, header);
            }
        }
        // Confirms the read position ended exactly on the end offset from the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(version, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
