/*
 * A read-only torrent hit, set once through the constructor.
 */
package ocean.allmovie.downloader;

/**
 * A torrent hit shown by oceanSecondApiAdapter; length is in bytes.
 */
public class oceanSearchResultModel {
    private String name;
    private int seeds;
    private int requests;
    /**
     * A long, because byte counts above 2147483647 (about 2 GiB) would overflow an int.
     */
    private long length;
    /**
     * The hash that identifies the torrent, kept as given.
     */
    private String info_hash;

    /**
     * Fields are set only here; there are no setters.
     */
    public oceanSearchResultModel(String name, int seeds, int requests, long length, String info_hash) {
        this.name = name;
        this.seeds = seeds;
        this.requests = requests;
        this.length = length;
        this.info_hash = info_hash;
    }

    public String getName() {
        return name;
    }

    public int getSeeds() {
        return seeds;
    }

    public int getRequests() {
        return requests;
    }

    public long getLength() {
        return length;
    }

    public String getInfo_hash() {
        return info_hash;
    }
}
