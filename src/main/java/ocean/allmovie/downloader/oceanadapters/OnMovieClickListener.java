/*
 * Callback that MovieAdapter's movie rows call with the tapped Movie.
 */
package ocean.allmovie.downloader.oceanadapters;

import ocean.allmovie.downloader.oceanmodel.Movie;

public interface OnMovieClickListener {
    void onMovieClick(Movie movie);
}
