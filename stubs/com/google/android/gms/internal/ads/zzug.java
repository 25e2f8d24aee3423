// Stand-in for the ads SDK's request type; plain, not the SDK's code.
package com.google.android.gms.internal.ads;

public class zzug {
}
