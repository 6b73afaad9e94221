/*
 * Groups per-slot handlers for a set of contexts into one indexed operation. A static table maps a
 * device type to its handler factories. The constructor resolves each slot context and creates one
 * handler per factory in a scope bound to that context. Count, name, index and the progress dialog
 * all derive from the concatenated operands of the handlers, and run calls each handler in
 * creation order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.IndexedSource;
import portal.publishers.MessageBundle;
import portal.publishers.OperandRunnable;
import portal.publishers.Operations;
import portal.publishers.Stateful;
import portal.publishers.ValueFactory;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

public final class HandlerGroup implements IndexedSource {
    private final ComponentRegistry registry;
    /**
     * Maps a DeviceType to a List of ValueFactory, and is filled once in the static block.
     */
    private static final Map handlerTypes;
    private final List handlers;

    static {
        handlerTypes = new HashMap();
        // The AUX card gets the RAC card's handler (StatusAction, resets the card's context publisher); no AUX-specific handler is named
        ((List)CollectionUtils.putIfAbsent(handlerTypes, DeviceType.auxType, new ArrayList())).add(new ViewFactory2());
        ((List)CollectionUtils.putIfAbsent(handlerTypes, DeviceType.dacType, new ArrayList())).add(new OsProtocolFactory(false));
        ((List)CollectionUtils.putIfAbsent(handlerTypes, DeviceType.dac155xmType, new ArrayList())).add(new OsProtocolFactory(true));
        ((List)CollectionUtils.putIfAbsent(handlerTypes, DeviceType.racType, new ArrayList())).add(new ViewFactory2());
    }

    public HandlerGroup(ComponentRegistry registry, Set contexts, Scope scope) {
        this.handlers = new ArrayList();
        this.registry = registry;
        Iterator contextIterator = contexts.iterator();

        while(contextIterator.hasNext()) {
            ContextId context;
            // Contexts that are not slots are skipped.
            if ((context = (ContextId)contextIterator.next()).isSlot()) {
                StatusPresenter presenter = this.registry.resolveContext(context);

                Iterator factoryIterator;
                // The loop body is empty because each handler is created and added in the update
                // clause. A device type with no entry yields an empty list, so that slot adds no
                // handler.
                for(factoryIterator = ((List)CollectionUtils.getOrDefault(handlerTypes, presenter.getSecondaryDevice(), new ArrayList())).iterator(); factoryIterator.hasNext(); this.handlers.add(((ValueFactory)factoryIterator.next()).create(scope.withFramework(context)))) {
                }
            }
        }

    }

    /**
     * Counts the operands that are settled, so it equals getIndex only when every operand is
     * settled. For example, 3 of 5 settled gives 3.
     */
    public final int getCount() {
        int count = 0;
        Stateful[] states;
        int length = (states = this.getOperands()).length;

        for(int index = 0; index < length; ++index) {
            Stateful state;
            if ((state = states[index]).isSettled()) {
                ++count;
            }
        }

        return count;
    }

    public final String getName() {
        MessageBundle messages;
        // Merges the statuses of all operands and returns null when the merge has no entries.
        if ((messages = TableCell.combine(Arrays.asList(this.getOperands()))).hasEntries()) {
            return messages.toString();
        } else {
            return null;
        }
    }

    public final void reset() {
    }

    /**
     * Returns the total number of operands across all handlers.
     */
    public final int getIndex() {
        return this.getOperands().length;
    }

    /**
     * Rebuilt on every call by concatenating each handler's operands in handler order, so
     * duplicates are kept.
     */
    public final Stateful[] getOperands() {
        List states = new ArrayList();
        Iterator handlerIterator = this.handlers.iterator();

        while(handlerIterator.hasNext()) {
            OperandRunnable handler;
            states.addAll(Arrays.asList((handler = (OperandRunnable)handlerIterator.next()).getOperands()));
        }

        return (Stateful[])states.toArray(new Stateful[0]);
    }

    public final void run() {
        Iterator handlerIterator = this.handlers.iterator();

        while(handlerIterator.hasNext()) {
            OperandRunnable handler;
            (handler = (OperandRunnable)handlerIterator.next()).run();
        }

    }

    public final void showMessage() {
        // No dialog is shown when there are no operands, for example when no slot has a mapped
        // device type.
        if (this.getOperands().length > 0) {
            Operations.showProgressDialog(this, Strings.EI.format(), MainFrame.getMainFrame());
        }

    }
}
