package bitmap.pool;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import com.bumptech.glide.util.Util;
import app.util.StringDecoder;

/**
 * A Bitmap pool that groups Bitmaps by byte size and config.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
public class LruBitmapPool implements BitmapPool {

    private static final Bitmap.Config[] DEFAULT_CONFIGS;

    private static final Bitmap.Config[] SDK_INT_CONFIGS;

    private static final Bitmap.Config[] RGB_565_CONFIGS = new Bitmap.Config[]{Bitmap.Config.RGB_565};

    private static final Bitmap.Config[] ARGB_4444_CONFIGS =
            new Bitmap.Config[]{Bitmap.Config.ARGB_4444};

    private static final Bitmap.Config[] ALPHA_8_CONFIGS = new Bitmap.Config[]{Bitmap.Config.ALPHA_8};

    static {
        Bitmap.Config[] result = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, null};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Extended in API level 26
            result = Arrays.copyOf(result, result.length + 1);
            result[result.length - 1] = Bitmap.Config.RGBA_F16;
        }
        DEFAULT_CONFIGS =  result;
        SDK_INT_CONFIGS = result;
    }

    private final KeyPool entryFactory = new KeyPool();
    private final GroupedLinkedMap<PoolKey, Bitmap> groupedMap = new GroupedLinkedMap<>();
    private final Map<Bitmap.Config, NavigableMap<Integer, Integer>> sizeMap = new HashMap<>();

    @Override
    public String describeBitmap(Bitmap bitmap) {
        final int size = Util.getBitmapByteSize(bitmap);
        return buildKey(size, bitmap.getConfig());
    }

    @Override
    public String describeSize(int width, int height, Bitmap.Config config) {
        final int size = Util.getBitmapByteSize(width, height, config);
        return buildKey(size, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = Util.getBitmapByteSize(bitmap);
        PoolKey key = entryFactory.obtain(size, bitmap.getConfig());

        groupedMap.put(key, bitmap);
        final NavigableMap<Integer, Integer> sizes = getSizeMap(bitmap.getConfig());
        Integer current = sizes.get(key.size);
        sizes.put(key.size, current == null ? 1 : current + 1);
    }

    @Nullable
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        final int size = Util.getBitmapByteSize(width, height, config);
        PoolKey key = findKey(size, config);
        Bitmap result = groupedMap.get(key);
        if (result != null) {
            // Decrement must be called before reconfigure.
            decrementCount(key.size, result);
            result.reconfigure(width, height, config);
        }
        return result;
    }

    private PoolKey findKey(int size, Bitmap.Config config) {
        PoolKey result = entryFactory.obtain(size, config);

        for (Bitmap.Config possibleConfig : getAllowedConfigs(config)) {
            NavigableMap<Integer, Integer> possibleSizes = getSizeMap(possibleConfig);
            Integer possibleSize = possibleSizes.ceilingKey(size);
            // Only accept pooled sizes up to 8 times the requested size.
            if (possibleSize != null && possibleSize <= size * 8) {
                if (possibleSize != size
                        || (possibleConfig == null ? config != null : !possibleConfig.equals(config))) {
                    entryFactory.release(result);
                    result = entryFactory.obtain(possibleSize, possibleConfig);
                }
                break;
            }
        }

        return result;
    }

    @Nullable
    @Override
    public Bitmap removeLast() {
        Bitmap removed = groupedMap.removeLast();
        if (removed != null) {
            int removedSize = Util.getBitmapByteSize(removed);
            decrementCount(removedSize, removed);
        }
        return removed;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""))
                .append(groupedMap)
                .append(StringDecoder.decode("", ""));
        for (Map.Entry<Bitmap.Config, NavigableMap<Integer, Integer>> entry : sizeMap.entrySet()) {
            sb.append(entry.getKey())
                    .append('[')
                    .append(entry.getValue())
                    .append(StringDecoder.decode("", ""));
        }
        if (!sizeMap.isEmpty()) {
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }

    private void decrementCount(Integer size, Bitmap removed) {
        final NavigableMap<Integer, Integer> sizes = getSizeMap(removed.getConfig());
        Integer current = sizes.get(size);
        if (current == null) {
            throw new NullPointerException(StringDecoder.decode("", "") + size + StringDecoder.decode("", "")
                    + describeBitmap(removed) + StringDecoder.decode("", "") + this);
        }
        if (current == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, current - 1);
        }
    }

    private NavigableMap<Integer, Integer> getSizeMap(Bitmap.Config config) {
        NavigableMap<Integer, Integer> result = sizeMap.get(config);
        if (result == null) {
            result = new TreeMap<>();
            sizeMap.put(config, result);
        }
        return result;
    }

    static String buildKey(int size, Bitmap.Config config) {
        return StringDecoder.decode("", "") + size + StringDecoder.decode("", "") + config + StringDecoder.decode("", "");
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    private static Bitmap.Config[] getAllowedConfigs(Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(config)) {
            return SDK_INT_CONFIGS;
        }
        switch (config) {
            case ARGB_8888:
                return DEFAULT_CONFIGS;
            case RGB_565:
                return RGB_565_CONFIGS;
            case ARGB_4444:
                return ARGB_4444_CONFIGS;
            case ALPHA_8:
                return ALPHA_8_CONFIGS;
            default:
                return new Bitmap.Config[]{config};
        }
    }

    @VisibleForTesting
    static class KeyPool extends ObjectPool<PoolKey> {
        public PoolKey obtain(int size, Bitmap.Config config) {
            PoolKey result = acquire();
            result.init(size, config);
            return result;
        }
        @Override protected PoolKey create() {
            return new PoolKey(this);
        }
    }

    @VisibleForTesting
    static final class PoolKey implements Poolable {
        int size;
        private Bitmap.Config config;
        private final KeyPool pool;

        public PoolKey(KeyPool pool) {
            this.pool = pool;
        }

        public void init(int size, Bitmap.Config config) {
            this.size = size;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PoolKey) {
                PoolKey other = (PoolKey) o;
                return size == other.size && Util.bothNullOrEqual(config, other.config);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = size;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public void offer() {
            pool.release(this);
        }

        @Override
        public String toString() {
            return buildKey(size, config);
        }
    }
}
