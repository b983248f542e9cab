/*
 * Carries one magnet string taken from the engine's reply list.
 */
package ocean.allmovie.downloader;

/**
 * The magnet link the torrent engine returns for one result.
 */
public class oceanUrls {
    private String magnet;

    public String getMagnet() {
        return magnet;
    }
}
