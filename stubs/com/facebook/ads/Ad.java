// Stand-in for the Audience Network SDK's ad type (not the SDK).
package com.facebook.ads;

public interface Ad {
}
