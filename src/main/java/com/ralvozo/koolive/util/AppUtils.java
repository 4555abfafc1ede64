package com.ralvozo.koolive.util;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import com.ralvozo.koolive.prefs.PrefStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Miscellaneous app helpers.
 */
public final class AppUtils {
    /**
     * Builds a facebook picture url.
     *
     * @param userId the user profile ID.
     * @param token  the access token needed to fetch user picture.
     * @return the facebook profile url.
     */
    public static final String buildFacebookPictureUrl(String userId, String token) {
        // Both parts are concatenated without URL encoding, so they must already be URL-safe.
        return "https://graph.facebook.com/" + userId + "/picture?type=square&access_token=" + token;
    }

    public static final boolean isValidEmail(String email) {
        // Null and empty strings are rejected before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final void setKeyboardListener(Activity activity, Function0<Unit> onSoftInputShow, Function0<Unit> onSoftInputHide) {
        KeyboardVisibilityEvent.setEventListener(activity, new KeyboardVisibilityEventListener() {
            @Override
            public final void onVisibilityChanged(boolean visible) {
                (visible ? onSoftInputShow : onSoftInputHide).invoke();
            }
        });
    }

    /**
     * Set text limitation to a TextView.
     *
     * @param textView      the TextView.
     * @param newTickerText the text content.
     * @param maxLength     the maximum text length.
     */
    public static final void setTextLimitation(TextView textView, String newTickerText, int maxLength) {
        String format = "%d/%d";
        // Shows the current length against the limit, such as "12/40"; the US locale keeps the
        // digits ASCII.
        Object[] args = new Object[]{newTickerText.length(), maxLength};
        Locale locale = Locale.US;
        newTickerText = String.format(locale, format, Arrays.copyOf(args, 2));
        textView.setText(newTickerText);
    }

    /**
     * Formats a number with the stored decimal digit count; negative values are shown as zero.
     */
    public final static String formatDecimal(double number) {
        int decimalDigits = PrefStore.kooLivePrefs.getUserCurrency().getDecimalDigits();
        DecimalFormat formatter;
        if (decimalDigits > 0) {
            // One required integer digit, then as many forced decimal zeros as the stored count,
            // so 2 digits turns 3.5 into "3.50".
            String pattern = "##############0.";
            for (int i = 0; i < decimalDigits; i++) {
                pattern += "0";
            }
            formatter = new DecimalFormat(pattern);
        } else {
            formatter = new DecimalFormat("##############0");
        }

        // Negative inputs print as zero with no decimals, whatever the stored digit count is.
        return number < 0
                ? formatter.format(0L)
                : formatter.format(number);
    }

    public static final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        float density = system.getDisplayMetrics().density;
        // Truncates, not rounds: 3 dp at density 2.625 gives 7.875, returned as 7. It uses the
        // system display metrics, not an activity's.
        return (int) (dp * density);
    }
}
