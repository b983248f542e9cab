// Stand-in for Glide's RequestOptions: only circleCrop has an effect (the disk cache strategy is accepted and ignored).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private boolean circleCrop;

    // There is no disk cache here.
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions circleCrop() {
        circleCrop = true;
        return this;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }
}
