/*
 * Subclasses choose the cipher, parameter spec, key name and IV length, and encrypt and decrypt
 * share these choices. Data from encrypt therefore decrypts only under the same subclass settings.
 */
package crypto;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/** Encrypts to a fresh random IV followed by the ciphertext, with the AES key the KeyManager keeps under getConfigString. */
public abstract class AbstractCipher {
    private final KeyManager keyManager;
    private final SecureRandom random = new SecureRandom();

    protected AbstractCipher(Context context, KeyManager keyManager) {
        this.keyManager = keyManager;
    }

    public abstract Cipher getCipher();

    public abstract AlgorithmParameterSpec createParameterSpec(byte[] iv);

    public abstract String getConfigString();

    public abstract int getIvLength();

    public byte[] encrypt(byte[] input) throws GeneralSecurityException {
        byte[] iv = new byte[getIvLength()];
        // A fresh IV for each call makes the same input encrypt to different output each time.
        random.nextBytes(iv);
        Cipher cipher = getCipher();
        // The key is fetched by name on each call, so KeyManager creates it on first use and
        // returns the same key afterwards.
        cipher.init(Cipher.ENCRYPT_MODE, keyManager.getKey(getConfigString()), createParameterSpec(iv));
        byte[] body = cipher.doFinal(input);
        // copyOf extends the IV to the full length, then the body fills the tail, e.g. a 12-byte
        // IV and a 20-byte body give 32 bytes with the IV at 0..11.
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    public byte[] decrypt(byte[] input) throws GeneralSecurityException {
        int n = getIvLength();
        Cipher cipher = getCipher();
        // Expects the layout encrypt writes, e.g. n = 12 on 32 bytes leaves 20 bytes of ciphertext
        // starting at offset 12.
        cipher.init(Cipher.DECRYPT_MODE, keyManager.getKey(getConfigString()), createParameterSpec(Arrays.copyOf(input, n)));
        return cipher.doFinal(input, n, input.length - n);
    }
}
