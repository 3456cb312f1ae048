/*
 * Wires AppComponent from two modules. Callers use builder(), set mAppModule, optionally set
 * readerApiModule, then call build(). getContext delegates to ContextProvider with the stored
 * MAppModule. getReaderApiService first gets an OkHttpClient from ReaderApiModule's client
 * factory, then passes it to the API factory. Both modules are held in final fields for the
 * component's life.
 */
package com.valdalor.elfnovel.component;

import android.content.Context;

import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.module.MAppModule;
import app.network.di.ContextProvider;
import com.valdalor.elfnovel.network.module.ReaderApiModule;
import com.valdalor.elfnovel.network.module.ReaderApiModule_ProvideBookApiService2Factory;
import com.valdalor.elfnovel.network.module.ReaderApiModule_ProvideOkHttpClientFactory;

import dagger.internal.Preconditions;

/**
 * 名  称 DaggerAppComponent
 */
public final class DaggerAppComponent implements AppComponent {
    private final MAppModule mAppModule;
    private final ReaderApiModule readerApiModule;

    /**
     * Private, so instances come only from Builder.build().
     */
    private DaggerAppComponent(MAppModule mAppModule, ReaderApiModule readerApiModule) {
        this.mAppModule = mAppModule;
        this.readerApiModule = readerApiModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getContext() {
        // Supplies its context from the MAppModule that build() requires.
        return ContextProvider.provideContext(mAppModule);
    }

    @Override
    public BookRequestAPI getReaderApiService() {
        // 每次调用都会新建 OkHttpClient 和接口实例
        return ReaderApiModule_ProvideBookApiService2Factory.provideBookApiService2(readerApiModule,
                ReaderApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(readerApiModule));
    }

    public static final class Builder {
        private MAppModule mAppModule;
        private ReaderApiModule readerApiModule;

        private Builder() {
        }

        public Builder mAppModule(MAppModule module) {
            // checkNotNull throws NullPointerException, so a module can't be cleared by passing
            // null.
            mAppModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder readerApiModule(ReaderApiModule module) {
            // Same null check; leaving this setter uncalled is how the default module gets used.
            readerApiModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            // mAppModule 必须设置，readerApiModule 可使用默认实例
            Preconditions.checkBuilderRequirement(mAppModule, MAppModule.class);
            // The default is created inside build() and stored in the builder, so a later build()
            // call reuses that same instance.
            if (readerApiModule == null) {
                readerApiModule = new ReaderApiModule();
            }
            return new DaggerAppComponent(mAppModule, readerApiModule);
        }
    }
}
