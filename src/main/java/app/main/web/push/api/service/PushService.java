/*
 * A Retrofit interface: registerPush sends the push info as the request body and signals only
 * completion or error.
 */
package app.main.web.push.api.service;

import app.push.api.ApiConfig;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The push registration endpoint. */
public interface PushService {
    @POST("push/register")
    Completable registerPush(@Body ApiConfig.PushInfo pushInfo);
}
