package com.valdalor.elfnovel.network.support;

import com.valdalor.elfnovel.utils.LogUtils;

/**
 * Routes HTTP log lines from TLoggingInterceptor into LogUtils with an "http" prefix.
 */
public class TLogger implements TLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.i("http : " + message);
    }
}
