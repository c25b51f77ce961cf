// Stands in for the consent library's GDPRNetwork (com.github.MFlisar:GDPRDialog, not served): one ad/analytics network.
package e.i.a;

import android.content.Context;

public final class l_2 {
    public final String name;
    public final String link;
    /** The localised network type, read from the @StringRes given to the constructor. */
    public final String type;
    public final boolean isAdNetwork;
    /** mIsIntermediatorWithSubNetworks. */
    public boolean j;
    /** mSubNetworksLink. */
    public String m;

    public l_2(Context context, String name, String link, int typeRes, boolean isAdNetwork) {
        this.name = name;
        this.link = link;
        this.type = context.getString(typeRes);
        this.isAdNetwork = isAdNetwork;
    }
}
