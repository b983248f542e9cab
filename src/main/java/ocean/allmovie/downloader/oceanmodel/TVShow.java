/*
 * Gson builds one per list entry; snake_case keys reach the fields through SerializedName, and
 * missing keys leave null or 0.
 */
package ocean.allmovie.downloader.oceanmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A TV show from a TMDB list (popular, similar, search ...).
 */
public class TVShow {
    private int id;
    private String name;
    @SerializedName("poster_path")
    private String posterPath;
    /**
     * A boxed Double, so an entry without a rating gives null rather than 0.
     */
    @SerializedName("vote_average")
    private Double voteAverage;
    @SerializedName("first_air_date")
    private String firstAirDate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }
}
