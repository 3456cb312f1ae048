/*
 * A Glide transformation that crops an image into a circle scaled to the target size. Glide tells
 * transformations apart by equals, hashCode and updateDiskCacheKey, and all three here depend only
 * on the class name. So every instance counts as the same transform and shares memory and disk
 * cache hits.
 */
package com.valdalor.elfnovel.view.easyadapter.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation that crops an image to a circle (avatars). */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Computed once from the class name, so the disk key stays the same across runs and cached
     * circles are found again.
     */
    private static final byte[] ID_BYTES = GlideCircleTransform.class.getName().getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // The class has no fields, so any two instances transform alike.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }
}
