package app.memory;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.LruCache;

import com.bumptech.glide.load.Key;

/**
 * 内存缓存
 */
public class LruResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {
  private ResourceRemovedListener listener;

  public LruResourceCache(long size) {
    super(size);
  }

  @Override
  public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
    this.listener = listener;
  }

  /**
   * 根据系统给出的内存级别裁剪缓存。
   *
   * @param level 系统给出的内存级别，
   *              为 {@link android.content.ComponentCallbacks2} 的常数之一。
   */
  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      // App is in the background, evict all cached items.清除整个应用程序的缓存项。
      clearMemory();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      // The UI is hidden or the system is critically low on memory: free half of the cached data.
      trimToSize(getMaxSize() / 2);
    }
  }

  @Override
  protected int getSize(@Nullable Resource<?> item) {
    if (item == null) {
      return super.getSize(null);
    } else {
      return item.getSize();
    }
  }

  /**
   * 条目被移出缓存时通知监听器
   *
   * @param key   {@link Key}
   * @param value {@link Resource}
   */
  @Override
  protected void onItemEvicted(@NonNull Key key, @Nullable Resource<?> value) {
    if (listener != null && value != null) {
      listener.onResourceRemoved(value);
    }
  }
}
