/*
 * Declares a single Feature at version 1 and a one-element array holding it.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

import strings.StringDecoder;

public final class zaf {
    public static final Feature zaa = new Feature(StringDecoder.decode("", ""), 1L);
    public static final Feature[] zab = new Feature[]{zaa};
}
