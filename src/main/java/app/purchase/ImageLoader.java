package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.util.DimenUtils;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 图片加载器
 */
public class ImageLoader {

    /**
     * 加载图片：支持占位图显示
     */
    public static void loadImage(Context context, String imgUrl,
                                 @DrawableRes int placeHolder,
                                 @NonNull ImageView into) {
        // Activity销毁后，不加载图片
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        DrawableCrossFadeFactory fadeOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

        com.bumptech.glide.Glide.with(context)
                .load(imgUrl)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(placeHolder))
                .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                .into(into);
    }

    public static void load(Context context, String imgUrl,
                            @DrawableRes int placeHolder,
                            @NonNull ImageView into) {
        loadImage(context, imgUrl, placeHolder, into);
    }

    public static void loadWithCrossFade(Context context, String imgUrl,
                                         @DrawableRes int placeHolder,
                                         @NonNull ImageView into) {
        // Activity销毁后，不加载图片
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        com.bumptech.glide.request.BaseRequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().transform(new CenterCrop());

        DrawableCrossFadeFactory fadeOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // 加载图片
        com.bumptech.glide.Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions.placeholder(placeHolder))
                .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                .into(into);
    }


    public static void loadRounded(Context context, String imgUrl,
                                   @DrawableRes int placeHolder, int round,
                                   RoundedCornersTransformation.CornerType type,
                                   @NonNull ImageView into) {
        // Activity销毁后，不加载图片
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        com.bumptech.glide.request.BaseRequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new RoundedCornersTransformation(DimenUtils.dpToPx(round), 0, type));


        DrawableCrossFadeFactory fadeOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        com.bumptech.glide.Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions.placeholder(placeHolder))
                .transition(DrawableTransitionOptions.withCrossFade(fadeOptions))
                .into(into);
    }

    public static void loadRoundedImage(Context context, String imgUrl,
                                        @DrawableRes int placeHolder, int round,
                                        RoundedCornersTransformation.CornerType type,
                                        @NonNull ImageView into) {
        loadRounded(context, imgUrl, placeHolder, round, type, into);
    }
}
