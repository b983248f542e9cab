/*
 * Holds one network's name, filled by Gson and null when the key is absent.
 */
package ocean.allmovie.downloader.oceanmodel;

public class Network {
    private String name;

    public String getName() {
        return name;
    }
}
