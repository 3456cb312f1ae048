package app.memory;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
import app.util.StringDecoder;

import com.bumptech.glide.load.Key;

/**
 * Generates String keys for arbitrary {@link Key Keys} that are guaranteed to be safe for both file
 * and URLs.
 */
public class SafeKeyGenerator {
  private final LruCache<Key, String> stringCache = new LruCache<>(1000);
  private final Pools.Pool<DigestHolder> digestPool = FactoryPools.threadSafe(10,
      new FactoryPools.Factory<DigestHolder>() {
        @Override
        public DigestHolder create() {
          try {
            return new DigestHolder(MessageDigest.getInstance(StringDecoder.decode("", "")));
          } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
          }
        }
      });

  @SuppressWarnings("PMD.CloseResource")
  private String computeHash(Key key) {
    DigestHolder holder = Preconditions.checkNotNull(digestPool.acquire());
    try {
      key.updateDiskCacheKey(holder.digest);
      return Util.sha256BytesToHex(holder.digest.digest());
    } finally {
      digestPool.release(holder);
    }
  }

  private static final class DigestHolder implements FactoryPools.Poolable {
    final MessageDigest digest;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    DigestHolder(MessageDigest digest) {
      this.digest = digest;
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
      return stateVerifier;
    }
  }

  public String getSafeKey(Key key) {
    String safeKey;
    synchronized (stringCache) {
      safeKey = stringCache.get(key);
    }
    if (safeKey == null) {
      safeKey = computeHash(key);
    }
    synchronized (stringCache) {
      stringCache.put(key, safeKey);
    }
    return safeKey;
  }
}
