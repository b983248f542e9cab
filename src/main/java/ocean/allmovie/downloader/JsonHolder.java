/*
 * Declares two Retrofit GET calls whose whole path, first segment included, comes from the caller.
 * getData sends caller-chosen User-Agent and Host headers and fixed trailing segments. getMagnets
 * fills three path segments. Both return Call objects that yield JSON lists.
 */
package ocean.allmovie.downloader;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface JsonHolder {

    @GET("{url}/{query}/{queryID}/0/SEED/NONE/1?_=1")
    Call<List<oceanAModel>> getData(@Header("User-Agent") String agent,
                                   @Header("Host") String host,
                                   @Path("url") String url,
                                   @Path("query") String query,
                                   @Path("queryID") String idNumber);


    @GET("{url}/{site}/{query}")
    Call<List<oceanUrls>> getMagnets( @Path("url") String url,
                                       @Path("site") String site,
                                       @Path("query") String id);

}
