/*
 * Provides data-binding adapters that load remote pictures into ImageViews with Glide, and static
 * helpers that turn movie and TV detail objects into display text. Each image adapter builds its
 * URL by joining a base address, a size segment and the bound path, does nothing for a null or
 * empty path, and caches every variant on disk. The poster and backdrop adapters also show a
 * loading indicator until Glide reports success or failure. The text helpers return "" for null or
 * empty input and otherwise put ", " after every entry, the last one included.
 */
package ocean.allmovie.downloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ocean.allmovie.downloader.oceanmodel.Genre;
import ocean.allmovie.downloader.oceanmodel.MovieDetail;
import ocean.allmovie.downloader.oceanmodel.Network;
import ocean.allmovie.downloader.oceanmodel.ProductionCompany;
import ocean.allmovie.downloader.oceanmodel.ProductionCountry;
import ocean.allmovie.downloader.oceanmodel.TvShowDetail;

public class BindingAdapterUtil {
    /**
     * The bound path is appended straight after the size segment, such as "w185" or "w780", with
     * no separator added between them.
     */
    public static String IMAGE_URL = "http://image.tmdb.org/t/p/";
    /**
     * The bound value is used as a video id, so "abc" becomes VIDEO_URL + "abc/0.jpg", the
     * standard YouTube thumbnail location.
     */
    public static String VIDEO_URL = "http://img.youtube.com/vi/";

    @BindingAdapter(value = "app:video")
    public static void loadVideo(ImageView imageView, String url) {
        // A null or empty id returns before Glide is called, so the view keeps whatever image it
        // already showed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String largeURL = VIDEO_URL + url + "/0.jpg";
        Glide.with(imageView).
                load(largeURL)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @BindingAdapter(value = "app:image")
    public static void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // A half-resolution thumbnail is shown while the full image loads, and dontAnimate
            // shows each image at once with no cross-fade.
            Glide.with(imageView).load(IMAGE_URL + "w185" + url).thumbnail(0.5f).dontAnimate()
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }


    /**
     * Both attributes are listed in one adapter, and requireAll defaults to true, so data binding
     * calls this adapter only when a layout sets both poster and pbPoster.
     */
    @BindingAdapter(value = {"poster", "pbPoster"})
    public static void loadPosterImage(ImageView imageView, String url, final AVLoadingIndicatorView pbPoster) {
        if (!TextUtils.isEmpty(url)) {
            // The indicator is shown only when there is a path to load; for an empty path it is
            // left as it was.
            pbPoster.show();
            // Returning false from both callbacks lets Glide still set the image or error drawable
            // on the target. This load alone hides the indicator, on success and on failure alike.
            Glide.with(imageView).load(IMAGE_URL + "w185" + url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    pbPoster.hide();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    pbPoster.hide();
                    return false;
                }
            }).thumbnail(0.5f).dontAnimate()
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }

    @BindingAdapter(value = {"backdropimage", "pbBackdrop"})
    public static void loadLargeImage(ImageView imageView, String url, final AVLoadingIndicatorView pbBackdrop) {
        if (!TextUtils.isEmpty(url)) {
            pbBackdrop.show();
            // This uses the wider "w780" size and, unlike the poster adapter, has no thumbnail and
            // keeps Glide's default animation.
            Glide.with(imageView).load(IMAGE_URL + "w780" + url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    pbBackdrop.hide();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    pbBackdrop.hide();
                    return false;
                }
            })
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }


    @BindingAdapter(value = "app:roundImage")
    public static void loadRoundImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // circleCrop crops the image to a circle before it is cached and shown.
            Glide.with(imageView).load(IMAGE_URL + "w185" + url)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        }
    }


    /**
     * Takes Object so that one binding expression serves both detail types; any other type, like
     * null, gives "". Genres Action and Drama give "Action, Drama, ".
     */
    public static String getGenere(Object object) {
        if (object == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        if (object instanceof MovieDetail) {
            MovieDetail movieDetail = (MovieDetail) object;
            if (movieDetail.getGenres().size() == 0) {
                return "";
            } else {
                for (Genre genre : movieDetail.getGenres()) {
                    stringBuilder.append(genre.getName());
                    stringBuilder.append(", ");
                }
            }
        } else if (object instanceof TvShowDetail) {
            TvShowDetail tvShowDetail = (TvShowDetail) object;
            if (tvShowDetail.getGenres().size() == 0) {
                return "";
            } else {
                for (Genre genre : tvShowDetail.getGenres()) {
                    stringBuilder.append(genre.getName());
                    stringBuilder.append(", ");
                }
            }
        }


        return stringBuilder.toString();
    }


    /**
     * Wraps the text in double quotes; by Java string concatenation a null argument becomes the
     * text "null" inside the quotes.
     */
    public static String getQuote(String str){
        return "\"" + str + "\"";
    }

    /**
     * Joins the names of the movie's production countries, so France and Italy give "France,
     * Italy, ".
     */
    public static String getCountry(MovieDetail movieDetail) {
        if (movieDetail == null) {
            return "";
        } else if (movieDetail.getProductionCountries().size() == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (ProductionCountry productionCountry : movieDetail.getProductionCountries()) {
                stringBuilder.append(productionCountry.getName());
                stringBuilder.append(", ");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Origin countries are already plain strings, so they are appended as they are, with no name
     * lookup.
     */
    public static String getTVCountry(TvShowDetail tvShowDetail) {
        if (tvShowDetail == null) {
            return "";
        } else if (tvShowDetail.getOriginCountry().size() == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String country : tvShowDetail.getOriginCountry()) {
                stringBuilder.append(country);
                stringBuilder.append(", ");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Joins production company names in list order, with the same trailing separator as the other
     * helpers.
     */
    public static String getProductionCompany(MovieDetail movieDetail) {
        if (movieDetail == null) {
            return "";
        } else if (movieDetail.getProductionCompanies().size() == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (ProductionCompany productionCompany : movieDetail.getProductionCompanies()) {
                stringBuilder.append(productionCompany.getName());
                stringBuilder.append(", ");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Joins network names, or returns "" when the show is null or has no networks.
     */
    public static String getTVNetwork(TvShowDetail tvShowDetail) {
        if (tvShowDetail == null) {
            return "";
        } else if (tvShowDetail.getNetworks().size() == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (Network network : tvShowDetail.getNetworks()) {
                stringBuilder.append(network.getName());
                stringBuilder.append(", ");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Only the first run time in the list is used; a first entry of 45 gives "45 mins" through
     * getRunTime.
     */
    public static String getEpisodeRunTime(TvShowDetail tvShowDetail) {
        if (tvShowDetail == null) {
            return "";
        } else if (tvShowDetail.getEpisodeRunTime().size() == 0) {
            return "";
        } else {

            return getRunTime(tvShowDetail.getEpisodeRunTime().get(0));
        }
    }

    /**
     * Turns an ISO-style yyyy-MM-dd string into an English month abbreviation, then day, comma and
     * year with no space after the comma; Locale.US keeps the month names in English whatever the
     * device language.
     */
    public static String getTimeInFormat1(String date) {
        if(TextUtils.isEmpty(date)) return "";
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat output = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
        try {
            return output.format(input.parse(date));

        } catch (ParseException e) {
            // A string that does not match the input pattern prints its stack trace and gives "",
            // the same as an empty input.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Splits minutes into whole hours and leftover minutes and leaves out any part that is zero:
     * 135 gives "2 hr 15 mins", 120 gives "2 hr " with a trailing space, 45 gives "45 mins" and 0
     * gives "".
     */
    public static String getRunTime(long mins) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!(mins / 60 == 0)) {
            stringBuilder.append(mins / 60);
            stringBuilder.append(" hr ");
        }
        if (!(mins % 60 == 0)) {
            stringBuilder.append(mins % 60);
            stringBuilder.append(" mins");
        }
        return stringBuilder.toString();
    }
}
