/*
 * Inflates a fixed info layout and, when arguments exist, reads a movie id from them into movieId.
 * newInstance supplies those arguments.
 */
package ocean.allmovie.downloader.oceanfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ocean.all.movie.downloader.R;

public class MovieInfoFragment extends Fragment {
    private static final String MOVIE_ID = "movie_id";
    private String movieId;

    public MovieInfoFragment() {
    }

    /**
     * Stores the id under MOVIE_ID in the arguments, where onCreateView reads it back, including
     * after the system re-creates the fragment.
     */
    public static MovieInfoFragment newInstance(String movie_id) {
        MovieInfoFragment fragment = new MovieInfoFragment();
        Bundle args = new Bundle();
        args.putString(MOVIE_ID, movie_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (getArguments() != null) {
            // movieId stays null when the fragment has no arguments, and it is set only here.
            movieId = getArguments().getString(MOVIE_ID);
        }
        return inflater.inflate(R.layout.movie_info_fragment, container, false);
    }
}
