// Stand-in for Google's Mobile Ads SDK, which is not served here: a banner ad request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
