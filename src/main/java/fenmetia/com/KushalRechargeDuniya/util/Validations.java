/*
 * Each public check computes a boolean from the trimmed text and passes it to check, which sets or
 * clears the error and moves focus to a failing field.
 */
package fenmetia.com.KushalRechargeDuniya.util;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Form checks: each one sets the field's error and returns false when the field is wrong.
 */
public class Validations {

    public static boolean isFieldNotEmpty(EditText editText) {
        return check(editText, editText.getText().toString().trim().length() > 0, "This field is required");
    }

    public static boolean isValidMobile(EditText editText) {
        // Exactly ten ASCII digits after trimming, so "+919876543210" or a space inside the number
        // fails.
        return check(editText, editText.getText().toString().trim().matches("\\d{10}"), "Enter a valid 10 digit mobile number");
    }

    public static boolean isValidEmail(EditText editText) {
        return check(editText, Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches(), "Enter a valid email address");
    }

    private static boolean check(EditText editText, boolean valid, String error) {
        // A null error removes an earlier message, so a corrected field loses its error on the
        // next check.
        editText.setError(valid ? null : error);
        if (!valid) {
            editText.requestFocus();
        }
        return valid;
    }
}
