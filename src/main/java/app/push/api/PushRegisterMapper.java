/*
 * Maps the PushService emitted by ApiServiceFactory to its registration call. The request body
 * carries a fixed bundle id, the AppsFlyer UID, the current locale string and the Firebase token.
 */
package app.push.api;

import app.main.web.push.api.service.PushService;

import com.appsflyer.AppsFlyerLib;

import h.n.b.g_2;

/**
 * Maps the API service to the push registration call.
 */
public final class PushRegisterMapper implements io.reactivex.functions.Function {
    public final ApiConfig config;
    public final String token;

    @Override
    public Object apply(Object value) {
        PushService service = (PushService)value;

        String deviceId;
        deviceId = AppsFlyerLib.getInstance().getAppsFlyerUID(this.config.context);

        // Locale.toString joins language and country with an underscore, for example "en_US".
        String lang =
                this.config.context.getResources().getConfiguration().locale.toString();
        g_2.b(lang, "context.resources.configuration.locale.toString()");

        // The value registerPush returns becomes the Completable that PushRegistrar subscribes to.
        return service.registerPush(new ApiConfig.PushInfo("com.lorrilio.railwaytrain", deviceId, lang, token));
    }


    public PushRegisterMapper(ApiConfig config, String token) {
        this.config = config;
        this.token = token;
    }
}
