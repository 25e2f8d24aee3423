/*
 * Builds parcels by hand as a header int before each field and before the whole object, then
 * checks that ScopeCreator and StatusCreator rebuild Scope and Status from them. Fields may come
 * out of id order, and a field with an unknown id is skipped. The last test checks that
 * ScopeCreator throws ParseException when sizes overrun the data or the object's bounds. open and
 * close bracket each piece, so the size can be patched into the header once the content is
 * written.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.internal.safeparcel.ParcelReader;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    final Parcel p = Parcel.obtain();

    /** Leaves room for a header and returns where its content starts. */
    int open() {
        // Writes a zero placeholder for the header.
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Writes the header before start: id in the low 16 bits, content size in the high ones. */
    void close(int start, int id) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        // Shift binds tighter than OR, so id 2 with 12 bytes of content gives 2 | 12 << 16, which
        // is 0x000C0002.
        p.writeInt(id | (end - start) << 16);
        p.setDataPosition(end);
    }

    void intField(int id, int value) {
        int start = open();
        p.writeInt(value);
        close(start, id);
    }

    void stringField(int id, String value) {
        int start = open();
        p.writeString(value);
        close(start, id);
    }

    @Test
    public void scopeIsRebuiltSkippingUnknownField() {
        int object = open();
        stringField(2, "email");
        // Its length comes from the next int, 4, followed by 4 bytes of content holding 5, which
        // the reader must step over.
        p.writeInt(77 | 0xFFFF0000); // unknown field, its size in the next int
        p.writeInt(4);
        p.writeInt(5);
        // Field 1 comes after field 2 and the unknown one, so the reader must match fields by id,
        // not by position.
        intField(1, 1);
        close(object, 0);
        p.setDataPosition(0);
        Scope scope = (Scope) new ScopeCreator().createFromParcel(p);
        assertEquals(1, scope.version);
        assertEquals("email", scope.scopeUri);
    }

    @Test
    public void statusIsRebuilt() {
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("x"),
                PendingIntent.FLAG_IMMUTABLE);
        int object = open();
        intField(1, 16);
        stringField(2, "cancelled");
        int start = open();
        intent.writeToParcel(p, 0);
        close(start, 3);
        // Id 1000 is what fills version, as the version assert shows.
        intField(1000, 1);
        close(object, 0);
        p.setDataPosition(0);
        Status status = (Status) new StatusCreator().createFromParcel(p);
        assertEquals(1, status.version);
        assertEquals(16, status.statusCode);
        assertEquals("cancelled", status.statusMessage);
        assertEquals(intent, status.pendingIntent);
    }

    @Test
    public void truncatedOrOverrunParcelFails() {
        int object = open();
        stringField(2, "email");
        close(object, 0);
        // Dropping the last 4 bytes leaves the object header claiming more content than the parcel
        // holds.
        p.setDataSize(p.dataSize() - 4); // object end past the data
        p.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> new ScopeCreator().createFromParcel(p));

        // Empties the parcel so each case builds its own data.
        p.setDataSize(0);
        object = open();
        // Claims 400 bytes for field 2, but no content follows.
        p.writeInt(2 | 400 << 16); // field size past the data
        close(object, 0);
        p.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> new ScopeCreator().createFromParcel(p));

        p.setDataSize(0);
        // The object claims 4 bytes, but its one field is a 4-byte header plus a 4-byte int, 8
        // bytes in all.
        p.writeInt(4 << 16); // object ends inside its only field
        intField(1, 1);
        p.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> new ScopeCreator().createFromParcel(p));
    }
}
