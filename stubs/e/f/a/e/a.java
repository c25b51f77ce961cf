// Stands in for the file picker's FilePickerDialog (filepicker 1.1.1) under AppComponent's name, taking e.f.a.c.a properties.
package e.f.a.e;

import android.content.Context;

import com.github.angads25.filepicker.view.FilePickerDialog;

public final class a extends FilePickerDialog {
    /** The properties' a/b/d are copied into the real fields before the picker reads them. */
    public a(Context context, e.f.a.c.a properties) {
        super(context, properties.applyFields());
    }
}
