/*
 * Dialog button listener that does nothing, shared through one instance; the dialog still
 * dismisses itself.
 */
package app.obvonix;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();
    @Override 
    public final void onClick(DialogInterface dialog, int which) {
    }
}
