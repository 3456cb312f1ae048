package com.valdalor.elfnovel.network.module;

import android.content.Context;

/**
 * App-level module: hands the application context to both dependency graphs.
 */
public class MAppModule {

    private final Context context;

    /**
     * The context is stored as given, so pass the application context to avoid holding an
     * activity.
     */
    public MAppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
