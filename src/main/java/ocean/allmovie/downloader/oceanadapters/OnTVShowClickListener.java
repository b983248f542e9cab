/*
 * Callback with one method that receives the TVShow a click refers to.
 */
package ocean.allmovie.downloader.oceanadapters;

import ocean.allmovie.downloader.oceanmodel.TVShow;

public interface OnTVShowClickListener {
    void onTVShowClick(TVShow tvShow);
}
