/*
 * Gson fills name and key from the JSON keys of the same names; absent keys stay null.
 */
package ocean.allmovie.downloader.oceanmodel;

/**
 * One entry of a TMDB "videos" list; key is the YouTube id.
 */
public class VideoModel {
    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
