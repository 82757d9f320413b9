/*
 * Dagger factory that wraps the AudioManager from its provider in a new AudioController on each
 * get call. The empty qualifier and scope metadata declare no scope, so nothing is cached here.
 * provideManager is static and does the wrapping, so it can be used without a factory instance.
 */
package com.s.s;

import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioManagerFactory implements Factory {
    private final Provider<AudioManager> audioManagerProvider;

    @Override // javax.inject.Provider
    public Object get() {
        return provideInstance();
    }

    public AudioManagerFactory(Provider<AudioManager> provider) {
        this.audioManagerProvider = provider;
    }

    public static AudioManagerFactory create(Provider<AudioManager> provider) {
        return new AudioManagerFactory(provider);
    }

    public static AudioController provideManager(AudioManager audioManager) {
        return new AudioController(audioManager);
    }

    public AudioController provideInstance() {
        return provideManager(this.audioManagerProvider.get());
    }
}
