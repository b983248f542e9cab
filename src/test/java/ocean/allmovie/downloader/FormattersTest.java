/*
 * Checks the static formatters in BindingAdapterUtil against details parsed by Gson. List fields
 * join as "name, " per item, with a trailing separator. Null, missing or empty input yields "".
 * Run times and ISO dates become short display strings.
 */
package ocean.allmovie.downloader;

import static ocean.allmovie.downloader.BindingAdapterUtil.*;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import ocean.allmovie.downloader.oceanmodel.MovieDetail;
import ocean.allmovie.downloader.oceanmodel.TvShowDetail;

public class FormattersTest {
    /**
     * Gson's fromJson accepts unquoted keys and single quotes, which keeps the inline JSON short.
     */
    private static <T> T json(String s, Class<T> c) {
        return new Gson().fromJson(s, c);
    }

    @Test
    public void detailFormatters() {
        MovieDetail m = json("{genres:[{id:18,name:'Drama'},{id:80,name:'Crime'}],production_countries:"
                + "[{iso_3166_1:'US',name:'USA'}],production_companies:[{id:1,name:'A'},{id:2,name:'B'}]}", MovieDetail.class);
        TvShowDetail t = json("{genres:[{id:1,name:'Comedy'}],networks:[{id:4,name:'HBO'}],"
                + "origin_country:['US','GB'],episode_run_time:[135,45]}", TvShowDetail.class);
        MovieDetail m0 = json("{genres:[]}", MovieDetail.class);
        TvShowDetail t0 = json("{}", TvShowDetail.class);
        assertEquals("Drama, Crime, ", getGenere(m));
        assertEquals("Comedy, ", getGenere(t));
        // Null, an empty genre list, a TV detail with no genres and a plain String argument all
        // give "".
        assertEquals("", getGenere(null) + getGenere(m0) + getGenere(t0) + getGenere("Drama"));
        assertEquals("USA, ", getCountry(m));
        assertEquals("US, GB, ", getTVCountry(t));
        assertEquals("A, B, ", getProductionCompany(m));
        assertEquals("HBO, ", getTVNetwork(t));
        // Only the first episode run time is used: 135 becomes 2 hr 15 mins, and 45 is ignored.
        assertEquals("2 hr 15 mins", getEpisodeRunTime(t));
        assertEquals("", getCountry(null) + getCountry(m0) + getTVCountry(null) + getTVCountry(t0)
                + getProductionCompany(null) + getProductionCompany(m0) + getTVNetwork(null) + getTVNetwork(t0)
                + getEpisodeRunTime(null) + getEpisodeRunTime(t0));
    }

    @Test
    public void dateRunTimeAndQuote() {
        assertEquals("Mar 07,2019", getTimeInFormat1("2019-03-07"));
        // Input not in yyyy-MM-dd form, an empty string and null all give "".
        assertEquals("", getTimeInFormat1("07/03/2019") + getTimeInFormat1("") + getTimeInFormat1(null));
        // 135 splits into 2 hours and 15 minutes. A zero part is dropped, so 120 keeps the space
        // after "hr" and 0 gives "".
        assertEquals("2 hr 15 mins", getRunTime(135));
        assertEquals("2 hr ", getRunTime(120));
        assertEquals("45 mins", getRunTime(45));
        assertEquals("", getRunTime(0));
        assertEquals("\"Why so serious?\"", getQuote("Why so serious?"));
    }
}
