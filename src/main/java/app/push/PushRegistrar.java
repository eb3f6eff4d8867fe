/*
 * Sends the Firebase instance token to the push registration endpoint once the token task
 * completes. On success it builds a Single that creates a PushService through ApiServiceFactory
 * and flat-maps it through PushRegisterMapper into the registration Completable. The chain runs on
 * the IO scheduler, and its completion and error handlers both do nothing.
 */
package app.push;

import app.push.api.ApiConfig;
import app.push.api.ApiServiceFactory;
import app.push.api.EmptyAction;
import app.push.api.ErrorIgnorer;
import app.push.api.PushRegisterMapper;

import a.d.a.c.k.h_2;
import a.d.d.m.v;

import com.lorrilio.railwaytrain.core.App;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import h.n.b.g_2;

/** Listens to the Firebase instance token and sends it to the push registration endpoint. */
public final class PushRegistrar implements a.d.a.c.k.c_2<v> {
    /**
     * Stateless shared instance, registered as the completion listener in MainFragment.
     */
    public static final PushRegistrar INSTANCE = new PushRegistrar();

    public PushRegistrar() {
    }

    @Override
    public final void a(h_2<v> task) {
        if (task == null) {
            g_2.g("task");
        }
        // An unsuccessful task is ignored: no registration is attempted and nothing retries.
        if (!task.j()) {
            return;
        }
        String token = task.h().a();
        g_2.b(token, "task.result.token");

        final ApiConfig apiConfig = App.getApiConfig();
        ApiServiceFactory serviceFactory = new ApiServiceFactory(apiConfig);
        // fromCallable defers building the service until subscription, so it runs on the scheduler
        // chosen below.
        Single serviceSingle = Single.fromCallable(serviceFactory);
        PushRegisterMapper registerMapper = new PushRegisterMapper(apiConfig, token);
        Completable registration = serviceSingle.flatMapCompletable(registerMapper);
        Scheduler scheduler = Schedulers.io();
        // subscribeOn moves both the service construction and the network call onto the IO
        // scheduler.
        Completable registrationOnIo = registration.subscribeOn(scheduler);

        EmptyAction onComplete = EmptyAction.INSTANCE;
        ErrorIgnorer onError = ErrorIgnorer.INSTANCE;
        registrationOnIo.subscribe(onComplete, onError);
    }
}
