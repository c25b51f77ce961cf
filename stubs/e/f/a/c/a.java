// Stands in for the file picker's DialogProperties (filepicker 1.1.1) under AppComponent's name: a/b/d are root/error_dir/extensions.
package e.f.a.c;

import com.github.angads25.filepicker.model.DialogProperties;

import java.io.File;

public final class a extends DialogProperties {
    /** root: the folder the picker opens at. */
    public File a = root;
    /** error_dir: the folder used when root cannot be read. */
    public File b = error_dir;
    /** extensions: the file extensions offered, without a leading dot; null offers every file. */
    public String[] d = extensions;

    /** Copies a/b/d into DialogProperties' own fields, which the picker reads. */
    public a applyFields() {
        root = a;
        error_dir = b;
        extensions = d;
        return this;
    }
}
