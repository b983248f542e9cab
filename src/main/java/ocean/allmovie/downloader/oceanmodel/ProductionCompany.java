/*
 * Gson fills the company name from its JSON key; nothing else is read.
 */
package ocean.allmovie.downloader.oceanmodel;

public class ProductionCompany {
    private String name;

    public String getName() {
        return name;
    }
}
