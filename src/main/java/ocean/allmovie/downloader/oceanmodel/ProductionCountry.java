/*
 * Carries only a country's name, which Gson reads from the name key.
 */
package ocean.allmovie.downloader.oceanmodel;

public class ProductionCountry {
    private String name;

    public String getName() {
        return name;
    }
}
