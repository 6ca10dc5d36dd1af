// Stand-in for Google Mobile Ads (plain stand-in: shows no ad): ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
