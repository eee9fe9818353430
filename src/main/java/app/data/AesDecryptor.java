/*
 * Stateless static helper: callers pass the Base64 reply and the key text and get the plain text
 * back.
 */
package app.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the song text the server sends: Base64 of a 16-byte IV followed by the AES/CBC
 * ciphertext, keyed with the first 16 bytes of the SHA-256 of the key text.
 */
public class AesDecryptor {

    public static String decrypt(String base64Text, String key) throws Exception {
        byte[] data = Base64.decode(base64Text, Base64.DEFAULT);
        // Only 16 of the 32 digest bytes are kept, which selects AES-128.
        byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(data, 0, 16));
        // Decrypts what follows the IV; for 48 decoded bytes that is 32 bytes of ciphertext. Input
        // shorter than 16 bytes, or bad padding, throws.
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
