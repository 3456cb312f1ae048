/*
 * Each get call goes through the static helper to the module anew, with no caching here, so every
 * request receives whatever provideOkHttpClient returns at that moment.
 */
package com.valdalor.elfnovel.network.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger provider that wraps ReaderApiModule.provideOkHttpClient and rejects a null result.
 */
public final class ReaderApiModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {

    private final ReaderApiModule module;

    public ReaderApiModule_ProvideOkHttpClientFactory(ReaderApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module);
    }

    /**
     * Static, so it can be called with any module instance without building a factory object.
     */
    public static OkHttpClient provideOkHttpClient(ReaderApiModule instance) {
        return Preconditions.<OkHttpClient>checkNotNull(instance.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
