// Stands in for androidx.lifecycle.ViewModel under AppComponent's name (used there as a type bound only).
package g.r;

import androidx.lifecycle.ViewModel;

public abstract class p0 extends ViewModel {
}
