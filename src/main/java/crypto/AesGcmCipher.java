/*
 * Supplies the AES-GCM settings that AbstractCipher uses: an AES/GCM/NoPadding Cipher, a 12-byte
 * IV length, and a GCMParameterSpec with a 128-bit authentication tag built from a given IV.
 */
package crypto;

import android.content.Context;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher extends AbstractCipher {
    public AesGcmCipher(Context ctx, KeyManager keyManager) {
        super(ctx, keyManager);
    }

    @Override
    public final Cipher getCipher() {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding");
        } catch (Throwable thrown) {
            // Any failure from getInstance, such as NoSuchAlgorithmException, is rethrown
            // unchanged without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final AlgorithmParameterSpec createParameterSpec(byte[] iv) {
        // 128 is the tag length in bits, that is 16 bytes added to each ciphertext.
        return new GCMParameterSpec(128, iv);
    }

    @Override
    public final String getConfigString() {
        return "VGhpcyBpcyB0aGUga2V5IGZvcihBIHNlY3XyZZBzdG9yYWdlIEFFUyBLZXkK";
    }

    @Override
    public final int getIvLength() {
        return 12;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
