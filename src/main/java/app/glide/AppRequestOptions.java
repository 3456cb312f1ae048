package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.options.Key;
import app.options.OptionKey;
import app.options.Transformation;

public final class AppRequestOptions extends RequestOptions {
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a0(boolean flag) {
        return (AppRequestOptions) super.a0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions theme(@Nullable Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions e0(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.e0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions g0(boolean flag) {
        return (AppRequestOptions) super.g0(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    public AppRequestOptions K() {
        return (AppRequestOptions) super.K();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions R(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.R(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestOptions set(@NonNull OptionKey<Y> option, @NonNull Y y) {
        return (AppRequestOptions) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }
}
