// Stand-in for the consent SDK (not the SDK): offline, an update reports the status the app last
// set, kept in the app's SharedPreferences (UNKNOWN until set), and the user's region stays unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    public static final String PREFS = "consent_information";
    public static final String KEY_STATUS = "consent_status";

    public SharedPreferences prefs;

    public ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name())));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString(KEY_STATUS, status.name()).apply();
    }

    /** True when the user is in the EEA or the region is unknown, which it always is with no service to ask. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
