/*
 * A process-wide list of torrent hits that any class reads and writes directly.
 */
package ocean.allmovie.downloader;

import java.util.ArrayList;

public class oceanHelper {
    public static ArrayList<oceanSearchResultModel> searchResultModelsList = new ArrayList<>();
}
