/*
 * Loads a cover from a path or URL into the given ImageView with Glide, showing the placeholder
 * resource until it arrives. The 300 ms cross-fade is enabled, so the placeholder fades out while
 * the cover fades in, rather than the cover being drawn over it.
 */
package com.valdalor.elfnovel.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class CoverManager {
    public static void display(Context context, String coverPath, int placeholderResId, ImageView ivCover) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(context).load(coverPath)
                .apply(new RequestOptions().placeholder(placeholderResId))
                .transition(DrawableTransitionOptions.with(factory))
                .into(ivCover);

    }
}
