/*
 * Exception used to fail queued tasks when binding the service fails.
 */
package com.google.android.play.core.review.internal;

import util.StringDecoder;

public final class zzu extends RuntimeException {
    public zzu() {
        super(StringDecoder.decode("", ""));
    }
}
