/*
 * Gson fills one instance from a TV show details reply, mapping snake_case keys through
 * SerializedName; the getters hand out the fields and lists as they are.
 */
package ocean.allmovie.downloader.oceanmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * TMDB TV show details. The lists start empty, because an empty TvShowDetail is bound before the
 * reply arrives.
 */
public class TvShowDetail {
    private String name;
    private String overview;
    private String status;
    @SerializedName("first_air_date")
    private String firstAirDate;
    /**
     * A primitive double, so a missing vote_average reads as 0.
     */
    @SerializedName("vote_average")
    private double voteAverage;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    /**
     * Set by the implicit no-argument constructor Gson calls, so a key missing from the reply
     * keeps an empty list; an explicit JSON null replaces it with null.
     */
    private List<Genre> genres = new ArrayList<>();
    private List<Network> networks = new ArrayList<>();
    @SerializedName("origin_country")
    private List<String> originCountry = new ArrayList<>();
    /**
     * episode_run_time arrives as a JSON array of numbers, so a show may carry none, one or
     * several values.
     */
    @SerializedName("episode_run_time")
    private List<Integer> episodeRunTime = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getStatus() {
        return status;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public double getVoteAverage() {
        return voteAverage;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Network> getNetworks() {
        return networks;
    }

    public List<String> getOriginCountry() {
        return originCountry;
    }

    public List<Integer> getEpisodeRunTime() {
        return episodeRunTime;
    }
}
