// Stand-in for the sign-in library's Status class, which this project does not rebuild: it only
// keeps the values that StatusCreator reads from a parcel.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int version;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;

    public Status(int version, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.version = version;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }
}
