/*
 * Supplies the ApiService and Context from which DaggerActivityComponent builds its presenters.
 */
package app.di;

import android.content.Context;

import app.network.ApiService;

public interface AppDependencies {
    ApiService getRepository();

    Context getContext();
}
