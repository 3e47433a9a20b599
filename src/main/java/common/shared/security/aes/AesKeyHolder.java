package common.shared.security.aes;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the AES key that the notes' text is encrypted with.
 */
public final class AesKeyHolder {

    public static SecretKeySpec secretKey;

    private AesKeyHolder() {
    }

    /** The key is the string's UTF-8 bytes, so a 16-character string gives AES-128. */
    public static void setKey(String key) {
        secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
