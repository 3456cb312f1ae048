package app.memory;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import k0.BitmapPool;
import k0.BitmapUtil;
import k0.LruCache;
import l0.FactoryPools;
import l0.StateVerifier;
import app.util.StringDecoder;

import s.Key;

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
    DigestHolder holder = BitmapPool.checkNotNull(digestPool.acquire());
    try {
      key.updateDiskCacheKey(holder.digest);
      return BitmapUtil.bytesToHex(holder.digest.digest());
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
    public StateVerifier getStateVerifier() {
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
