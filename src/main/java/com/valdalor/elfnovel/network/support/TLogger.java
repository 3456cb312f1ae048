package com.valdalor.elfnovel.network.support;

import com.valdalor.elfnovel.utils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Routes HTTP log lines from HttpLoggingInterceptor into LogUtils with an "http" prefix.
 */
public class TLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.i("http : " + message);
    }
}
