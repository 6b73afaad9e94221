/*
 * Tracks the screen a controller shows: a result that differs from the current model swaps in and
 * attaches that screen's handler, and every result is then stored as the current model.
 */
package unnamed;

import wmt.common.gui.views.ResultListener2;

final class OwnerValueListener
    implements ResultListener2
{

    OwnerValueListener(ComponentPanelController controller)
    {
        owner = controller;
    }

    public final void onResult(ScreenIdentifier next)
    {
        // A null result raises AssertionError only when assertions are on for the controller
        // class; otherwise it fails at equals below.
        if(!assertionsDisabled && next == null)
            throw new AssertionError();
        if(!next.equals(owner.currentModel))
        {
            ComponentPanelController.showHandlerFor(owner, next);
            ComponentPanelController.attachCurrentHandler(owner);
        }
        owner.currentModel = next;
    }

    private static boolean assertionsDisabled;
    private ComponentPanelController owner;

    // assertions follow the setting of the owning controller class
    static 
    {
        assertionsDisabled = !ComponentPanelController.class.desiredAssertionStatus();
    }
}
