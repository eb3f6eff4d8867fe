/* Stand-in for Firebase's instance id, whose server can't be had here: this install's token is made once and kept. */
package com.google.firebase.iid;

import a.d.a.c.k.f0;
import a.d.a.c.k.h_2;
import a.d.d.c_2;
import a.d.d.m.v;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private final SharedPreferences store;

    private FirebaseInstanceId(Context context) {
        this.store = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static FirebaseInstanceId getInstance() {
        // A new object on every call, unlike Firebase, which keeps one per app.
        return new FirebaseInstanceId(c_2.b().context);
    }

    public synchronized h_2<v> getInstanceId() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return new f0<>(Tasks.forResult(new v(token)));
    }
}
