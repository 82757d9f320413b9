package com.s.s;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@ScopeMetadata("javax.inject.Singleton")
public final class AidlRpcStateFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<AudioController> buildProvider;

    public AidlRpcState provideInstance() {
        return provide(this.buildProvider.get(), this.contextProvider.get());
    }

    public static AidlRpcStateFactory create(Provider<AudioController> build,
                                             Provider<Context> contextProvider) {
        return new AidlRpcStateFactory(build, contextProvider);
    }

    public AidlRpcStateFactory(Provider<AudioController> build,
                               Provider<Context> contextProvider) {
        this.buildProvider = build;
        this.contextProvider = contextProvider;
    }

    public static AidlRpcState provide(AudioController build, Context context) {
        return new AidlRpcState(build, context);
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }
}
