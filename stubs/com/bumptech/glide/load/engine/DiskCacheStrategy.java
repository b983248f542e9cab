// Stand-in for Glide's DiskCacheStrategy: the ALL value the callers pass (there is no disk cache here).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
