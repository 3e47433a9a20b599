package common.notes.app.crypto;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DES key that the notes assets are sealed with.
 */
public final class DesKeyProvider {

    private static final byte[] KEY = {
            (byte) 0xE6, (byte) 0x28, (byte) 0xEE, (byte) 0xDE, (byte) 0xFB, (byte) 0x81, (byte) 0xC5, (byte) 0x75
    };

    private DesKeyProvider() {
    }

    public static SecretKey getKey() {
        return new SecretKeySpec(KEY, "DES");
    }
}
