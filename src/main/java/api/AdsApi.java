package api;

import com.bramerel.frame.model.AdsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Requests to the ads server and the config server. Each takes a full URL, or one relative to the
 * client's base URL.
 */
public interface AdsApi {
    /** The app's own ads list, e.g. "ads.json". */
    @GET
    Call<AdsResponse> getAds(@Url String link);

    /** The encoded remote config: a JSON array of numbers. */
    @GET
    Call<ArrayList<Object>> fetchConfig(@Url String path);
}
