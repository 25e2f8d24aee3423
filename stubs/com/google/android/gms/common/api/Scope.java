// Stand-in for the sign-in library's Scope class, which this project does not rebuild: it only
// keeps the values that ScopeCreator reads from a parcel.
package com.google.android.gms.common.api;

public final class Scope {
    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }
}
