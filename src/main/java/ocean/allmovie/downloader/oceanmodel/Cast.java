/*
 * Gson fills these fields by reflection from one cast entry; profile_path is mapped to
 * profilePath, and any absent key leaves its field null.
 */
package ocean.allmovie.downloader.oceanmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a TMDB "cast" list.
 */
public class Cast {
    private String name;
    private String character;
    @SerializedName("profile_path")
    private String profilePath;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
