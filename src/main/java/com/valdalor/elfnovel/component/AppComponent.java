/*
 * Exposes the application context and the book request API to dependent code.
 */
package com.valdalor.elfnovel.component;

import android.content.Context;

import com.valdalor.elfnovel.network.BookRequestAPI;

/**
 * 名  称 AppComponent
 */
public interface AppComponent {

    Context getContext();

    BookRequestAPI getReaderApiService();
}
