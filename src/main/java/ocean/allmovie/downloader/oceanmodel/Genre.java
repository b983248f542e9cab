/*
 * Gson sets name from the entry's name key; a missing key leaves it null.
 */
package ocean.allmovie.downloader.oceanmodel;

public class Genre {
    private String name;

    public String getName() {
        return name;
    }
}
