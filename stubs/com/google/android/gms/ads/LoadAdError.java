// Stand-in for Google Mobile Ads' LoadAdError: the reason an ad did not load (here always no fill).
package com.google.android.gms.ads;

public class LoadAdError {
    static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.");

    private final int code;
    private final String message;

    /**
     * Takes only a code and a message, while the SDK's LoadAdError also takes a domain, a cause
     * and response info.
     */
    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
