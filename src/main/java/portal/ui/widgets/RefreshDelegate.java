/*
 * Forwards each action event to the owning TimeOfDayField's applyTimeOfDay.
 */
package portal.ui.widgets;

import unnamed.ActionEventListener;

final class RefreshDelegate implements ActionEventListener {
    private TimeOfDayField owner;
    RefreshDelegate(final TimeOfDayField owner){
        this.owner = owner;
    }
    public final void onAction() { owner.applyTimeOfDay(); }
}
