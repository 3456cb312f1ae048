/*
 * Adapts java.net.URL models to Glide by wrapping each one in a GlideUrl and delegating to the
 * GlideUrl-to-InputStream loader that the registry supplies. The factory asks the
 * MultiModelLoaderFactory for that delegate when it builds the loader, so URL requests follow
 * whichever GlideUrl path is registered.
 */
package app.glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.Options;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
  private final ModelLoader<GlideUrl, InputStream> loader;

  public UrlModelLoader(ModelLoader<GlideUrl, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height,
      @NonNull Options options) {
    // Width, height and options pass through unchanged; only the model type changes.
    return loader.buildLoadData(new GlideUrl(model), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL model) {
    return true;
  }

  /** Factory for loading {@link InputStream}s from {@link URL}s. */
  public static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

    @Override
    public void teardown() {
      // Do nothing.
    }

    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The delegate is resolved once here and stays fixed for this loader's lifetime.
      return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }
}
