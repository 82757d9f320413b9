/*
 * Builds an OkHttpClient or a Unit on each invoke, chosen by kind: kind 0 gives a 25-second call
 * timeout, kinds 2 and 3 give Unit.INSTANCE, and every other kind gives a 20-second one. Each call
 * builds a new client.
 */
package com.garsalia.shell;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class ClientProvider implements Function0 {
    public final int kind;

    public ClientProvider(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // callTimeout bounds the whole call, from connecting to reading the full response
                // body.
                return new OkHttpClient.Builder().callTimeout(25, TimeUnit.SECONDS).build();
            case 1:
                return new OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return new OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build();
            default:
                return new OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build();
        }
    }
}
