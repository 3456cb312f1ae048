package app.glide.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import model.ImageUrl;
import model.LoaderFactory;
import model.UrlCache;
import options.LoadOption;
import options.LoadOptions;
import app.util.StringDecoder;

public class CachedUrlModelLoader implements ModelLoader<ImageUrl, InputStream> {
  public static final LoadOption<Integer> TIMEOUT_MS = LoadOption.withDefault(StringDecoder.decode("",""), 2500);

  @Nullable
  private final UrlCache<ImageUrl, ImageUrl> modelCache;


  public CachedUrlModelLoader(@Nullable UrlCache<ImageUrl, ImageUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull ImageUrl model, int width, int height,
      @NonNull LoadOptions options) {
    ImageUrl resultUrl = model;
    if (modelCache != null) {
      // 命中缓存则使用缓存中的 URL，否则把当前 URL 存入缓存
      ImageUrl cached = modelCache.get(model, 0, 0);
      if (cached == null) {
        modelCache.put(model, 0, 0, model);
      } else {
        resultUrl = cached;
      }
    }

    int timeout = options.get(TIMEOUT_MS);
    return new ModelLoader.LoadData<>(resultUrl, new HttpUrlFetcher(resultUrl, timeout));
  }

  @Override
  public boolean handles(@NonNull ImageUrl model) {
    return true;
  }

  /**
   * The default factory for {@link CachedUrlModelLoader}s.
   */
  public static class CachedUrlModelLoaderFactory implements LoaderFactory<ImageUrl, InputStream> {
    private final UrlCache<ImageUrl, ImageUrl> cache = new UrlCache<>(
        500);

    @Override
    public void teardown() {
      // Do nothing.
    }

    @NonNull
    @Override
    public ModelLoader<ImageUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new CachedUrlModelLoader(cache);
    }
  }
}
