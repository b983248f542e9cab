// Stand-in for Glide's RequestManager: keeps the request listeners and starts loads of URLs.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {
    final List<RequestListener<Object>> listeners = new ArrayList<>();

    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        listeners.add(listener);
        return this;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(listeners, url);
    }
}
