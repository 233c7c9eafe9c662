package crypto;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** Gives the AES key kept under a name, making a fresh 256-bit key the first time. */
public class KeyManager {
    private final Map<String, SecretKey> keys = new HashMap<>();

    public synchronized SecretKey getKey(String name) throws GeneralSecurityException {
        SecretKey key = keys.get(name);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey();
            keys.put(name, key);
        }
        return key;
    }
}
