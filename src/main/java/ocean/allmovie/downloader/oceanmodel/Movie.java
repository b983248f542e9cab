/*
 * Gson builds one per list entry, matching snake_case keys through SerializedName and leaving
 * absent keys at their defaults.
 */
package ocean.allmovie.downloader.oceanmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A movie from a TMDB list (popular, similar, search ...).
 */
public class Movie {
    private int id;
    private String title;
    @SerializedName("release_date")
    private String releaseDate;
    /**
     * Boxed Double and Long stay null when the key is missing, where a primitive would read 0, so
     * an absent rating differs from a zero one; unboxing a null throws.
     */
    @SerializedName("vote_average")
    private Double voteAverage;
    @SerializedName("vote_count")
    private Long voteCount;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("original_language")
    private String originalLanguage;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public Long getVoteCount() {
        return voteCount;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }
}
