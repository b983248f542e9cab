// Stand-in for Glide's RequestBuilder: into(ImageView) downloads the URL on a background thread, decodes it
// (cropping it to a circle for circleCrop), then on the main thread sets it and tells the request's listener.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder<T> {
    private final String url;
    private boolean circleCrop;
    private RequestListener<T> listener;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    // No thumbnail pass here: the full image is loaded once.
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    // Nothing is animated here anyway.
    public RequestBuilder<T> dontAnimate() {
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        circleCrop |= options.isCircleCrop();
        return this;
    }

    public void into(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Every call downloads again on a new thread with no memory or disk cache, and a later
        // into on the same view does not cancel this load, unlike Glide, which caches and clears
        // the view's earlier request.
        new Thread(() -> {
            Bitmap bitmap = null;
            IOException error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    // Decodes the image at full size, while Glide downsamples it to the view's
                    // size.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                error = e;
            }
            if (bitmap != null && circleCrop) {
                bitmap = circle(bitmap);
            }
            final Bitmap result = bitmap;
            final IOException cause = error;
            main.post(() -> deliver(view, result, cause));
        }).start();
    }

    private void deliver(ImageView view, Bitmap bitmap, IOException cause) {
        Target<T> target = new Target<T>() {
        };
        if (bitmap == null) {
            if (listener != null) {
                listener.onLoadFailed(new GlideException("Failed to load " + url, cause), url, target, true);
            }
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        @SuppressWarnings("unchecked") // a load(String) request's resource is its Drawable
        boolean handled = listener != null && listener.onResourceReady((T) drawable, url, target, DataSource.REMOTE, true);
        if (!handled) {
            view.setImageDrawable(drawable);
        }
    }

    // Keeps the centred square and clears the pixels outside its inscribed circle.
    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int[] pixels = new int[size * size];
        source.getPixels(pixels, 0, size, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        float r = size / 2f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float dx = x + 0.5f - r, dy = y + 0.5f - r;
                if (dx * dx + dy * dy > r * r) {
                    pixels[y * size + x] = 0;
                }
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
