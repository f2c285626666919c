/*
 * Both public methods share one private crypt step and differ only in the direction of UTF-8 and
 * Base64 conversion, so a round trip needs the same key and IV strings. Any cipher failure,
 * including a key or IV of the wrong byte length, is rethrown as an unchecked
 * IllegalStateException.
 */
package fenmetia.com.KushalRechargeDuniya.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a 16-character key and IV; the cipher text travels as Base64.
 */
public class DataEncrtDecrypt {

    public static String getEncryptedData(String plainText, String key, String iv) throws UnsupportedEncodingException {
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, plainText.getBytes("UTF-8"), key, iv);
        // NO_WRAP gives one line with no trailing newline, so the result can be placed in a JSON
        // string as is.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String getDecryptedData(String cipherText, String key, String iv) throws UnsupportedEncodingException {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(cipherText, Base64.NO_WRAP), key, iv), "UTF-8");
    }

    private static byte[] crypt(int mode, byte[] input, String key, String iv) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are the UTF-8 bytes of the strings: 16 ASCII characters give the 16 bytes
            // that CBC needs, while any multi-byte character changes that length.
            cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
