package com.valdalor.elfnovel.network;

/**
 * Wraps a request failure together with the error code that is reported for it.
 */
public class ExceptionHandle {

    public static class ResponeThrowable extends Exception {
        public int code;

        /**
         * Keeps the failure as this exception's cause so its stack trace survives; code is public
         * and can be changed after construction.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
