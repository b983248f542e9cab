/*
 * Gson fills one instance from a movie details reply, mapping snake_case keys through
 * SerializedName; the getters return the fields, lists included, without copying them.
 */
package ocean.allmovie.downloader.oceanmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * TMDB movie details. The lists start empty, because an empty MovieDetail is bound before the
 * reply arrives.
 */
public class MovieDetail {
    private String title;
    private String overview;
    private String tagline;
    private String status;
    /**
     * runtime, voteAverage and voteCount are primitives, so a missing key, or the empty instance
     * bound before the reply, reads as 0 rather than null.
     */
    private int runtime;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("vote_average")
    private float voteAverage;
    @SerializedName("vote_count")
    private long voteCount;
    @SerializedName("poster_path")
    private String posterPath;
    @SerializedName("backdrop_path")
    private String backdropPath;
    /**
     * These initializers run because Gson builds the object through the implicit no-argument
     * constructor, so a key absent from the reply keeps an empty list; a key sent as JSON null
     * still sets the field to null.
     */
    private List<Genre> genres = new ArrayList<>();
    @SerializedName("production_countries")
    private List<ProductionCountry> productionCountries = new ArrayList<>();
    @SerializedName("production_companies")
    private List<ProductionCompany> productionCompanies = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getTagline() {
        return tagline;
    }

    public String getStatus() {
        return status;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public long getVoteCount() {
        return voteCount;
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

    public List<ProductionCountry> getProductionCountries() {
        return productionCountries;
    }

    public List<ProductionCompany> getProductionCompanies() {
        return productionCompanies;
    }
}
