/*
 * Checks the field validators on real EditText views, so the errors they set or clear can be read
 * back, and checks that the key, IV and encrypt/decrypt helpers round-trip only under the key used
 * to encrypt.
 */
package fenmetia.com.KushalRechargeDuniya.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules every form and request rests on: the field checks and the AES envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void validationsFlagOnlyWrongFields() {
        // Surrounding spaces are accepted, so the mobile check works on trimmed text.
        assertTrue(Validations.isValidMobile(field(" 9876543210 ")));
        EditText shortMobile = field("987654321");
        assertFalse(Validations.isValidMobile(shortMobile));
        assertNotNull(shortMobile.getError());
        assertFalse(Validations.isValidMobile(field("98765abcde")));
        assertFalse(Validations.isFieldNotEmpty(field("   ")));
        EditText filled = field("x");
        // A field that passes must also clear any earlier error it carried.
        filled.setError("old");
        assertTrue(Validations.isFieldNotEmpty(filled));
        assertNull(filled.getError());
        assertTrue(Validations.isValidEmail(field("a.b@example.com")));
        assertFalse(Validations.isValidEmail(field("a.b@")));
    }

    @Test
    public void envelopeRoundTripsOnlyUnderItsOwnKey() throws Exception {
        // Keys are 16 characters long, the same for the same passphrase and different for another
        // one.
        String key = CryptLib.SHA256("YOUR_SECRET_KEY", 16);
        assertEquals(16, key.length());
        assertEquals(key, CryptLib.SHA256("YOUR_SECRET_KEY", 16));
        assertNotEquals(key, CryptLib.SHA256("KushalMulti", 16));
        String iv = CryptLib.generateRandomIV(16);
        assertEquals(16, iv.length());
        // Two IVs in a row differ, so each encryption gets a fresh IV.
        assertNotEquals(iv, CryptLib.generateRandomIV(16));
        String cipher = DataEncrtDecrypt.getEncryptedData("{\"userId\":3}", key, iv);
        assertEquals("{\"userId\":3}", DataEncrtDecrypt.getDecryptedData(cipher, key, iv));
        // The wrong key may throw IllegalStateException or decrypt to other text. Both are
        // accepted, so only a match with the plain text fails the test.
        String underOtherKey;
        try {
            underOtherKey = DataEncrtDecrypt.getDecryptedData(cipher, CryptLib.SHA256("KushalMulti", 16), iv);
        } catch (IllegalStateException wrongKey) {
            underOtherKey = null;
        }
        assertNotEquals("{\"userId\":3}", underOtherKey);
    }
}
