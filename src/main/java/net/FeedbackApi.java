package net;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The feedback server's one call: the JSON body goes out as it is, and the answer's
 * {"code", "message"} comes back as a JsonObject.
 */
public interface FeedbackApi {
    @POST("feedback")
    Observable<JsonObject> sendFeedback(@Body RequestBody body);
}
