package app.push;

import app.push.api.ApiConfig;
import app.push.api.ApiServiceFactory;
import app.push.api.EmptyAction;
import app.push.api.ErrorIgnorer;
import app.push.api.PushRegisterMapper;

import a.d.a.c.k.h_2;
import a.d.d.m.v;

import com.lorrilio.railwaytrain.core.App;

import f.c.p;

import h.n.b.g_2;

/** Listens to the Firebase instance token and sends it to the push registration endpoint. */
public final class PushRegistrar<TResult> implements a.d.a.c.k.c_2<v> {
    public static final PushRegistrar INSTANCE = new PushRegistrar();

    public PushRegistrar() {
    }

    @Override
    public final void a(h_2<v> task) {
        if (task == null) {
            g_2.g("task");
        }
        if (!task.j()) {
            return;
        }
        String token = task.h().a();
        g_2.b(token, "task.result.token");

        final ApiConfig apiManager = App.getSessionManager();
        ApiServiceFactory serviceFactory = new ApiServiceFactory<>(apiManager);
        f.c.y.b.b_2.a(serviceFactory, "callable is null");
        f.c.y.e.f.d_2 serviceObservable = new f.c.y.e.f.d_2<>(serviceFactory);
        PushRegisterMapper registerMapper = new PushRegisterMapper<>(apiManager, token);
        f.c.y.b.b_2.a(registerMapper, "mapper is null");
        f.c.y.e.f.c_2 observableMap = new f.c.y.e.f.c_2<>(serviceObservable, registerMapper);
        p scheduler = f.c.a0.a_2.b;
        f.c.y.b.b_2.a(scheduler, "scheduler is null");
        f.c.b_2 observeOn = new f.c.y.e.a.h_2(observableMap, scheduler);

        EmptyAction onComplete = EmptyAction.INSTANCE;
        ErrorIgnorer onError = ErrorIgnorer.INSTANCE;
        f.c.y.b.b_2.a(onError, "onError is null");
        f.c.y.b.b_2.a(onComplete, "onComplete is null");
        observeOn.a(new f.c.y.d.d_2(onError, onComplete));
    }
}
