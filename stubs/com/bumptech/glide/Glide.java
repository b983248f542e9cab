// Stand-in for Glide's Glide entry point (the real AAR cannot be used here): with(View) hands out a request manager.
package com.bumptech.glide;

import android.view.View;

public class Glide {
    // A new manager per call.
    public static RequestManager with(View view) {
        return new RequestManager();
    }
}
