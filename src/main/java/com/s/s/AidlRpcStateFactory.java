/*
 * Dagger factory that builds an AidlRpcState from an AudioController and an application Context.
 * get delegates to provideInstance, which asks both providers for values and passes them to the
 * static provide. The metadata marks singleton scope, but this factory builds a new object on
 * every call; any caching is left to the component that holds it.
 */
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
    private final Provider<AudioController> audioControllerProvider;

    /**
     * Asks both providers again on every call, so each call gets whatever the providers return
     * right then.
     */
    public AidlRpcState provideInstance() {
        return provide(this.audioControllerProvider.get(), this.contextProvider.get());
    }

    public static AidlRpcStateFactory create(Provider<AudioController> audioControllerProvider,
                                             Provider<Context> contextProvider) {
        return new AidlRpcStateFactory(audioControllerProvider, contextProvider);
    }

    public AidlRpcStateFactory(Provider<AudioController> audioControllerProvider,
                               Provider<Context> contextProvider) {
        this.audioControllerProvider = audioControllerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static, so code that already holds both dependencies can build an instance without a
     * factory.
     */
    public static AidlRpcState provide(AudioController audioController, Context context) {
        return new AidlRpcState(audioController, context);
    }

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }
}
