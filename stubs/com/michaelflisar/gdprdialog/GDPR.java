// Stands in for the consent library's GDPR manager (com.github.MFlisar:GDPRDialog, not served): holds the context and consent preferences.
package com.michaelflisar.gdprdialog;

import android.content.Context;
import android.content.SharedPreferences;

public final class GDPR {
    private static volatile GDPR instance;

    /** The application context, set by the application at start. */
    public Context mContext;
    /** The preferences file that keeps the consent, set by the application at start. */
    public SharedPreferences mPreferences;

    private GDPR() {
    }

    /**
     * The fields stay null until they are assigned; the library fills them in init(Context), which
     * this class lacks.
     */
    public static GDPR getInstance() {
        GDPR result = instance;
        if (result == null) {
            synchronized (GDPR.class) {
                result = instance;
                if (result == null) {
                    result = new GDPR();
                    instance = result;
                }
            }
        }
        return result;
    }
}
