package crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that decrypted chapter text is read in. The reader, the batch download and the
 * report screen name it differently; all three are the same UTF-8.
 */
public class CipherKeys {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * All three names refer to one object, so every caller decodes alike.
     */
    public static final Charset charset = CHARSET;
    public static final Charset DECRYPT_KEY = CHARSET;
}
