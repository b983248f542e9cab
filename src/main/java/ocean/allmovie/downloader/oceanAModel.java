/*
 * Holds one torrent search result with its counts and an optional magnet link. Only site can be
 * changed here; the other fields have getters alone.
 */
package ocean.allmovie.downloader;

/**
 * One torrent search result. magnet is null when the engine has to be asked for it; site is then
 * rewritten to the lookup address by oceanSearchResultActivity.
 */
public class oceanAModel {
    private String name;
    private String url;
    private String site;
    private String size;
    /**
     * ResultAdapter shows the seeder and leecher counts as plain numbers.
     */
    private int seeder;
    private int leecher;
    private String magnet;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSize() {
        return size;
    }

    public int getSeeder() {
        return seeder;
    }

    public int getLeecher() {
        return leecher;
    }

    public String getMagnet() {
        return magnet;
    }
}
