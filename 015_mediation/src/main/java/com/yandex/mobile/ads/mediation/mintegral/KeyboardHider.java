/*
 * Hides the soft keyboard for the window a view belongs to, looking up the input method service
 * from the view's context.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardHider {

    public static void hideKeyboard(View view) {
        try {
            Object systemService = view.getContext().getSystemService("input_method");
            // A missing service, or one of an unexpected type, yields null and the hide call is
            // skipped.
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Throwable th) {
            // Any throwable is swallowed and logged at debug level, so a failure to hide the
            // keyboard never reaches the caller.
            Log.d("KeyboardHider", "KeyboardHider failed: " + th.getMessage());
        }
    }
}
