/*
 * When run, dispatches the "InstLicensing" action for the terminal screen path through the
 * ActionManager instance, passing itself as the third argument; the builder is not kept.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.gui.views.ScreenPath;

final class LicensingRegistrar implements Runnable {
    LicensingRegistrar(TabbedPageBuilder builder) {
    }

    public final void run() {
        ActionManager.getInstance()
                .dispatchAction("InstLicensing", new ScreenPath(ContextId.TERMINAL), this);
    }
}
