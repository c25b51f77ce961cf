// Stands in for the consent library's GDPRDefinitions (com.github.MFlisar:GDPRDialog, not served): the known networks.
package e.i.a;

public final class g_2 {
    /** GDPRDefinitions.ADMOB: set by the application at start, read when a GDPRSetup is built. */
    public static l_2 a;

    private g_2() {
    }
}
