/*
 * Sends the app's TMDB reads over Volley and hands each reply body to a callback as a string. The
 * list, detail, credits and similar calls all go through get. It builds the address from a path
 * and a query and uses one shared queue. search is the only blocking call: it uses a second queue
 * and waits on a future. On both paths, a failure turns into the empty reply.
 */
package ocean.allmovie.downloader;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

import java.net.URLEncoder;

/**
 * Static TMDB v3 calls. Replies are delivered on the main thread by Volley.
 */
public class oceanApiCall {
    public static String BASE_URL = "https://api.themoviedb.org/3/";
    public static String API_KEY = "";

    // Every caller reads "results" or "cast", so a failed request gets empty lists instead of nothing.
    static final String EMPTY = "{\"results\":[],\"cast\":[]}";

    /**
     * Both queues are built on first use and then live for the whole process.
     */
    private static RequestQueue queue, searchQueue;

    public interface ICallback {
        void onResponse(String response);
    }

    /**
     * Synchronized, so two first callers cannot each build and start a queue. NoCache means every
     * call goes to the network.
     */
    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    // The blocking search waits on its own queue, which hands the reply over on its network thread, not
    // through the main thread, which may be the one waiting (a host that filters on the calling thread).
    private static synchronized RequestQueue searchQueue() {
        if (searchQueue == null) {
            // A pool size of 1 sends blocking searches one at a time.
            searchQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), 1, new ExecutorDelivery(Runnable::run));
            searchQueue.start();
        }
        return searchQueue;
    }

    private static void get(String path, String query, ICallback callback) {
        // query must begin with "&". For example, getMovieList("popular", 2) requests
        // movie/popular?api_key=…&page=2.
        String url = BASE_URL + path + "?api_key=" + API_KEY + query;
        // An error (no reply, 401, 404) still answers, so loaders waiting for the reply close.
        queue().add(new StringRequest(Request.Method.GET, url, callback::onResponse, error -> callback.onResponse(EMPTY)));
    }

    /**
     * type goes into the path as given, without encoding.
     */
    public static void getMovieList(String type, int page, ICallback callback) {
        get("movie/" + type, "&page=" + page, callback);
    }

    public static void getTVShowsList(String type, int page, ICallback callback) {
        get("tv/" + type, "&page=" + page, callback);
    }

    /**
     * Asks for the videos in the same reply as the details.
     */
    public static void getMovieInfo(int id, ICallback callback) {
        get("movie/" + id, "&append_to_response=videos", callback);
    }

    public static void getCastList(int id, ICallback callback) {
        get("movie/" + id + "/credits", "", callback);
    }

    public static void getSimilarMovie(int id, ICallback callback) {
        get("movie/" + id + "/similar", "", callback);
    }

    public static void getTvShowInfo(int id, ICallback callback) {
        get("tv/" + id, "&append_to_response=videos", callback);
    }

    public static void getTVCastList(int id, ICallback callback) {
        get("tv/" + id + "/credits", "", callback);
    }

    public static void getSimilarTVShow(int id, ICallback callback) {
        get("tv/" + id + "/similar", "", callback);
    }

    /**
     * Blocking search for the adapters' filters (worker thread): kind is "movie" or "tv". Returns
     * the reply body, or the empty reply on failure.
     */
    public static String search(String kind, String query) {
        try {
            RequestFuture<String> future = RequestFuture.newFuture();
            // The query is form-encoded, so "star wars" is sent as "star+wars".
            String url = BASE_URL + "search/" + kind + "?api_key=" + API_KEY + "&query=" + URLEncoder.encode(query, "UTF-8");
            searchQueue().add(new StringRequest(Request.Method.GET, url, future, future));
            // Waits with no time limit. A Volley error comes out as an exception and ends in the
            // catch.
            return future.get();
        } catch (Exception e) {
            return EMPTY;
        }
    }
}
