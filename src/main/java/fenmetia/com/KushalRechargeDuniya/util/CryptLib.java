package fenmetia.com.KushalRechargeDuniya.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Makes the IVs and keys of the request envelope: a key is the first characters of the SHA-256
 * hex digest of a passphrase, an IV a string of random letters and digits.
 */
public class CryptLib {
    private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateRandomIV(int length) {
        StringBuilder iv = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            iv.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        }
        return iv.toString();
    }

    public static String SHA256(String text, int length) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return length > hex.length() ? hex.toString() : hex.substring(0, length);
    }
}
