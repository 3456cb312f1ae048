/*
 * Turns a GlideUrl into Glide load data that streams the resource over HTTP. Before fetching, it
 * passes the URL through a ModelCache, so equal URLs resolve to the first instance that was
 * stored. The factory owns one cache sized 500 and hands it to every loader it builds, so those
 * loaders share it. The fetch timeout comes from the TIMEOUT_MS option.
 */
package app.glide.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import app.util.StringDecoder;

public class CachedUrlModelLoader implements ModelLoader<GlideUrl, InputStream> {
  /**
   * A memory-only option, so it does not take part in disk cache keys; requests that don't set it
   * get 2500 ms.
   */
  public static final Option<Integer> TIMEOUT_MS = Option.memory(StringDecoder.decode("",""), 2500);

  @Nullable
  private final ModelCache<GlideUrl, GlideUrl> modelCache;


  public CachedUrlModelLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
      @NonNull Options options) {
    GlideUrl resultUrl = model;
    // Width and height are fixed at 0, so one entry serves every requested size.
    if (modelCache != null) {
      // 命中缓存则使用缓存中的 URL，否则把当前 URL 存入缓存
      GlideUrl cached = modelCache.get(model, 0, 0);
      if (cached == null) {
        // The model is stored as its own value, so later equal URLs get back this same instance.
        modelCache.put(model, 0, 0, model);
      } else {
        resultUrl = cached;
      }
    }

    int timeout = options.get(TIMEOUT_MS);
    // The resolved URL is both the load data's key and the address fetched.
    return new ModelLoader.LoadData<>(resultUrl, new HttpUrlFetcher(resultUrl, timeout));
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    // Accepts every GlideUrl, so this loader never declines a model.
    return true;
  }

  /**
   * The default factory for {@link CachedUrlModelLoader}s.
   */
  public static class CachedUrlModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    private final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(
        500);

    @Override
    public void teardown() {
      // Do nothing.
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each loader built here shares the factory's single cache.
      return new CachedUrlModelLoader(cache);
    }
  }
}
