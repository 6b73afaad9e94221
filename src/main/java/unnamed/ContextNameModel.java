/*
 * Resolves display labels for context ids from three watched sources: the component registry, the
 * radio name scalar and the slot protection manager, all registered with the polling base class in
 * the constructor. getLabel picks the source by the kind of id and falls back to an unavailable
 * text while that source is unsettled. Change events are forwarded only when they carry a
 * context-name change attribute, and static helpers build a publisher over the same sources and
 * format titles.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ContextId;
import wmt.common.framework.LabelProvider;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.NamedHandler;
import syviza.definition.MibDefinitions;

public final class ContextNameModel extends ModelPollingService implements LabelProvider {

    public static ValueCell createPublisher(final Scope connection) {
        final SlotProtectionManager manager = SlotProtectionManager.getInstance(connection);
        final ComponentRegistry context = ComponentRegistry.forScope(connection);
        final ValueCell name = connection.root().scalarAll(MibDefinitions.sysDetailsInfoRadioName);
        // Builds a new operation node over the same three sources the constructor watches, with a
        // config map operator combining them.
        return new OperationNode(new ConfigMapOperator(manager, context, name, new DefaultFactory2()), manager, context, name);
    }

    private final ComponentRegistry context;
    private final ValueCell namePublisher;
    private final SlotProtectionManager itemSource;

    public ContextNameModel(final Scope connection, final NamedHandler handler) {
        super(handler, null);
        this.context = ComponentRegistry.forScope(connection);
        this.namePublisher = connection.root().scalarAll(MibDefinitions.sysDetailsInfoRadioName);
        this.itemSource = SlotProtectionManager.getInstance(connection);
        addModels(context, namePublisher, itemSource);
    }

    public final String getLabel(final ContextId nameId) {
        if (nameId.isRingOrProtection()) {
            // A ring or protection id with an unsettled manager falls through to the generic
            // unavailable text, not the terminal one.
            if (itemSource.isSettled()) return itemSource.getProtectionInfo2(nameId).getLabel();
        } else if (nameId.isTerminalOrIdu()) {
            if (namePublisher.isSettled()) return (String)namePublisher.getValue();
            return Strings.TERMINAL_NAME_UNAVAILABLE.format();
        } else if (context.isSettled()) return context.resolveContext(nameId).getLabel();
        return Strings.CONTEXT_NAME_UNAVAILABLE.format();
    }

    protected final void onMonitoredModelChange(final AttributeEvent event) {
        if (event.getAttribute("ContextNameChanged") != null) notifyModelChangeListenersNewSource(event);
    }

    public static String formatTitle(final String title, final String label) {
        // An empty title becomes the untitled text, so an empty title with label A gives the
        // untitled text followed by " [A]".
        return (title.length() == 0 ? Strings.UNTITLED.format() : title) + " [" + label + "]";
    }

    public static boolean isContextMatch(final AttributeEvent event, final LocationDescriptor subjectId) {
        final Object attribute;
        // An event without a context id attribute, or a null subject, counts as a match; only a
        // named context id is compared.
        if ((attribute = event.getAttribute("ContextNameChanged")) instanceof ContextId && subjectId != null) {
            final ContextId nameChangedId = (ContextId)attribute;
            return nameChangedId.equals(subjectId);
        }
        return true;
    }

    public static String formatSuffixed(final String title, final String label) {
        return (title.length() == 0 ? Strings.DEFAULT_LABEL.format(new String[0]) : title) + " - " + label;
    }
}
