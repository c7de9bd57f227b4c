// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network and no real ads; it only lets
// the app's own ad code run.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
