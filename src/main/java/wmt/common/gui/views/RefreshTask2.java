/*
 * Re-selects a module once its operand publishers are ready. The operands are the owner's
 * availability, status and scalar sources plus an optional extra publisher. run looks up a node
 * for the current binding's context id, falls back to the first one found, and when one exists may
 * fire a show-screen event, then sets the module selector to a new binding built from that id and
 * the scalar map. Availability is then updated with the chosen id, which may be null.
 */
package wmt.common.gui.views;

import java.util.Map;

import portal.publishers.OperandRunnable;

import unnamed.ScreenIdentifier;
import unnamed.ShowScreenEvent;
import unnamed.ContextBinding;
import unnamed.Checks;

import wmt.common.framework.ContextId;

final class RefreshTask2 implements OperandRunnable {
    private portal.publishers.Stateful extraPublisher;
    private ContextBinding context;
    private ScreenIdentifier callback;

    private PluginConfigView owner;

    RefreshTask2(PluginConfigView owner, portal.publishers.Stateful extraPublisher, ContextBinding context, ScreenIdentifier callback) {
        this.owner = owner;
        this.extraPublisher = extraPublisher;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Null entries are dropped, so with no extra publisher only three operands are returned.
     */
    public final portal.publishers.Stateful[] getOperands() {
        portal.publishers.Stateful[] tempArray;

        tempArray = new portal.publishers.Stateful[] {
            owner.availabilityService, owner.statusService, owner.scalarSource, extraPublisher
        };

        return (portal.publishers.Stateful[])unnamed.CollectionUtils.filterNonNull(tempArray);
    }

    public final void run() {
        ContextId selectedId;
        selectedId = null;

        if (context != null) {
            selectedId = context.getContextId();
        }

        ContextId availableId;
        // First tries the node for the current selection; a null binding passes a null id here.
        availableId = owner.sourceContext.findNode(selectedId, owner.availabilityService, owner.statusService, extraPublisher);

        // Falls back to the first node the source context finds when the selected id gives none.
        if (availableId == null) {
            availableId = owner.sourceContext.findFirst(owner.availabilityService, owner.statusService, extraPublisher);
        }

        if (availableId != null) {
            // The screen event is fired only when equalsNullSafe reports the binding and its id as
            // different and canApply rejects the selected id.
            if (!Checks.equalsNullSafe(context, selectedId) &&
                    !owner.sourceContext.canApply(selectedId, owner.availabilityService, owner.statusService, extraPublisher)) {
                owner.listenerList.fireEvent(new ShowScreenEvent(this, 1001,
                                        new ScreenIdentifier(owner.pluginName, new ScreenPath(context,
                                            PluginConfigView.getSelectionPath(callback)))));
            }

            ContextBinding binding;
            // The new binding pairs the found id with the scalar source's current map, which must
            // be a Map.
            binding = new ContextBinding(availableId, (Map)owner.scalarSource.getValue());

            owner.moduleSelector.setSelection(binding);
        }

        // Runs on every path, including when no id was found, so availability is updated with
        // null.
        PluginConfigView.updateAvailabilityOf(owner, availableId);
    }
}
