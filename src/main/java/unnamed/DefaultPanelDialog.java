/*
 * Panel dialog built on ModelController with the panel-dialog help topic; it maps listener, busy
 * and close calls onto the base class's subscribe, notifyListeners and flush.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopics;

public final class DefaultPanelDialog extends ModelController
{
    /**
     * The constructor sets this to true whatever its final boolean argument holds, so unsubscribe
     * answers true for every dialog.
     */
    private final boolean unsubscribing;
    
    public DefaultPanelDialog(final String s, final ViewLabel viewLabel, final Component component, final EmptyBase emptyBase, final ActionCallbacks actionCallbacks, final Publisher[] array, final boolean b) {
        super(s, viewLabel, component, emptyBase, actionCallbacks, array, HelpTopics.PANEL_DIALOG);
        this.unsubscribing = true;
    }
    
    public final boolean unsubscribe() {
        return this.unsubscribing;
    }
    
    /**
     * Update and select requests are ignored by this dialog.
     */
    public final void update(final ActionTarget actionTarget, final ScreenIdentifier screenIdentifier) {
    }
    
    public final void select(final ActionTarget actionTarget) {
    }

    public final void setListener(final wmt.common.framework.TrackerListener listener) {
        subscribe(listener);
    }

    public final void setBusy(final boolean flag) {
        notifyListeners(flag);
    }

    public final void close() {
        flush();
    }

    /**
     * Nothing to reload: the dialog's content is driven by the publishers given at construction.
     */
    public final void refresh() {
    }
}
