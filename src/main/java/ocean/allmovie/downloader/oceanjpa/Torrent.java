package ocean.allmovie.downloader.oceanjpa;

/**
 * Only the type is used (oceanSearchResultActivity's unused torrents list).
 */
public class Torrent {
}
