// Stands in for the consent library's GDPRSetup (com.github.MFlisar:GDPRDialog, not served): the options of the consent dialog.
package e.i.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class m_2 {
    public final List<l_2> networks;
    /** mPolicyLink. */
    public String g;
    /** mExplicitNonPersonalisedConfirmation. */
    public boolean m;
    /** mUseBottomSheet. */
    public boolean p;
    /** mForceSelection. */
    public boolean q;
    /** mCustomDialogTheme (style resource id). */
    public int r;
    /** mPublisherIds (AdMob publisher ids whose networks are loaded). */
    public final List<String> t = new ArrayList<>();
    /** mShowPaidOrFreeInfoText. */
    public boolean u;

    public m_2(l_2... networks) {
        this.networks = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(networks)));
    }
}
