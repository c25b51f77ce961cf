// Stands in for androidx.lifecycle.ViewModelProvider under AppComponent's name: r0.b is ViewModelProvider.Factory.
package g.r;

import androidx.lifecycle.ViewModelProvider;

public final class r0 {
    private r0() {
    }

    /** ViewModelProvider.Factory, as AppComponent's component sets type it. */
    public interface b extends ViewModelProvider.Factory {
    }
}
