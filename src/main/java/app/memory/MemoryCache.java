package app.memory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Key;

public interface MemoryCache {
  /**
   * 监听 {@link Resource} 从缓存中移除
   */
  interface ResourceRemovedListener {
    /**
     *  资源被移除后回调
     *
     * @param removed Removed {@link Resource}.
     */
    void onResourceRemoved(@NonNull Resource<?> removed);
  }

  void setResourceRemovedListener(@NonNull ResourceRemovedListener listener);

  /**
   * 移除并返回 key 对应的 {@link Resource} or null.
   */
  @Nullable
  Resource<?> remove(@NonNull Key key);

  /**
   * 添加 {@link Resource}到缓存当中,并返回该 key 之前缓存的 {@link Resource}或{@code null}
   *
   * @param key      缓存的 key
   * @param resource The {@link Resource} to cache.
   */
  @Nullable
  Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource);

  /**
   * @param level 值为{@link android.content.ComponentCallbacks2#onTrimMemory(int)}给出的级别
   */
  void trimMemory(int level);

  void clearMemory();
}
