/*
 * Builds an alarm tree as the result of a publisher operation and renders such trees as XML.
 * operate looks up alarm entries for the filter status and the scope, then groups the active
 * entries whose event is marked used under their parent event id. buildNode grows the tree from
 * the first entry, reading per-slot state and severity bytes from two cells. The static factories
 * wrap the operation in conditional or fallback publishers, and toXml walks a finished tree
 * through appendAlarmNodes.
 */
package unnamed;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublisherWrapper;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class AlarmTreeOperation implements Operation {
    /**
     * Memory key of the state scalar made by createFilterState.
     */
    private static final EmptyMarker emptyMarker = new EmptyMarker();

    public static final Checkable trueConstant = new NamedColumn(true);

    /**
     * Cell holding a ByteArrayKey of severity bytes, which buildNode indexes by alarm slot.
     */
    private final ValueCell severityBytes;

    private final ContextLookupSource alarmStore;

    private final ValueHolder6 filterSource;

    private final ContextId scope;

    /**
     * Per-slot state bytes; while this cell is empty, buildNode fills it from the severities.
     */
    private final ValueCell stateBytes;

    private final Table eventSet;

    /**
     * Cell holding a Map from AlarmEntry to SeverityEventType.
     */
    private final ValueCell alarmMap;

    private AlarmTreeOperation(ContextId contextId, ValueCell stateCell, ValueCell severityCell, ContextLookupSource alarmSource, ValueHolder6 filterHandler, Table events, ValueCell severityMap) {
        scope = contextId;
        stateBytes = stateCell;
        severityBytes = severityCell;
        alarmStore = alarmSource;
        filterSource = filterHandler;
        eventSet = events;
        alarmMap = severityMap;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{severityBytes, stateBytes, alarmStore, filterSource, eventSet, alarmMap};
    }

    /**
     * Recurses depth first: an entry's children are the list the map holds under its own event id.
     * With E -> [B, C] in the map, an entry with event id E gets nodes for B and C, and an entry
     * with no list becomes a leaf.
     */
    private ValueTree buildNode(AlarmEntry entry, Map childrenByEvent) {
        ArrayList children = new ArrayList();
        List list;
        for (Iterator iterator = (((list = (List) childrenByEvent.get(entry.getEventId())) == null) ? new ArrayList() : list).iterator(); iterator.hasNext();) {
            AlarmEntry child;
            child = (AlarmEntry)iterator.next();
            children.add(buildNode(child, childrenByEvent));
        }
        byte[] severities = ((ByteArrayKey)severityBytes.getValue()).getBytes();
        byte[] states;
        // An empty state falls back to (and is initialised from) the severity bytes.
        if((states = ((ByteArrayKey)stateBytes.getValue()).getBytes()).length == 0) {
            stateBytes.setValue(new ByteArrayKey(severities));
            states = severities;
        }
        // Masking reads the slot's bytes as unsigned, so a stored -1 gives 255.
        int state = states[entry.getSlot()] & 0xFF;
        int severity = severities[entry.getSlot()] & 0xFF;
        return new ValueTree(new AlarmStateItem(entry, state, severity, children.isEmpty(), (SeverityEventType)((Map)alarmMap.getValue()).get(entry)), children);
    }

    /**
     * Gathers, as EventOIDs, the components of the first OID in the instance column of each row
     * whose eventUsed cell is true.
     */
    private static Set collectRaisedEvents(Table cellSet) {
        HashSet hashSet = new HashSet();
        for (int i = 0; i < cellSet.size2(); i++) {
            if(((Boolean)cellSet.getValue(i, MibDefinitions.eventUsed)).booleanValue()) {
                ObjectIdentifier2 objectIdentifier2;
                hashSet.add(new EventOID(((objectIdentifier2 = (ObjectIdentifier2)cellSet.getValue(i, RadioPublishedTable.INSTANCE_COLUMN)).getOid(0)).getComponents()));
            }
        }
        return hashSet;
    }

    /**
     * An ODU framework's scope is unwrapped before anything is built from it. The memory scalar
     * from createFilterState becomes the state cell and the active alarm table becomes the
     * severity cell. The result is conditional on the subscription cell, with a
     * CompositePublisher2 as the other branch.
     */
    public static ValueCell create(Scope scope) {
        if (scope.getFramework().isOdu())
            scope = scope.unwrapped();
        return ConditionalValue.conditional(ComponentRegistry.forSubscription(scope), new PublisherWrapper(new AlarmTreeOperation(scope.getScope().getAd(), createFilterState(scope), ActiveAlarmsTable.alarmTable(scope), new ModuleCollection(scope), new ModelStatus(scope), fetchEvents(scope), SeverityEventType.create(scope))), new CompositePublisher2());
    }

    public static Table fetchEvents(Scope scope) {
        return scope.tableAll(new ObjectDef[]{MibDefinitions.eventUsed});
    }

    public static Table fetchUpdatedEvents(Scope scope) {
        OverlayTable overlayTable = new OverlayTable(scope.tableAll(new ObjectDef[]{MibDefinitions.eventSuppression}), true);
        overlayTable.setCellRule(trueConstant, MibDefinitions.eventSuppression, new BooleanThreeConverter());
        return overlayTable;
    }

    /**
     * Puts an OperationNode running DefaultEntryOperator over the tree cell first and a constant
     * "<unknown/>" cell second in one FirstEnabledPublisher; createCombined has the same shape
     * with two operands.
     */
    public static ValueCell createOrDefault(Scope scope) {
        ValueCell valueCell;
        return new FirstEnabledPublisher(new ValueCell[]{new OperationNode(new DefaultEntryOperator(valueCell = create(scope)), valueCell), new ConstantBinding("<unknown/>", (byte) 0)});
    }

    public static ValueCell createCombined(ValueCell first, ValueCell second) {
        return new FirstEnabledPublisher(new ValueCell[]{new OperationNode(new ConditionOperator(first, second), first, second), new ConstantBinding("<unknown/>", (byte) 0)});
    }

    static String toXml(ValueCell treeCell, ObjectFilter filter) {
        if (!((AlarmStateItem)((ValueTree)treeCell.getValue()).getValue()).isRaised())
            return "<none/>";
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document;
            // The document is the first parent, so a raised, matching root becomes the document
            // element.
            appendAlarmNodes(document = documentBuilder.newDocument(), document, (ValueTree)treeCell.getValue(), filter);
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer;
            (transformer = transformerFactory.newTransformer()).setOutputProperty("omit-xml-declaration", Strings.omitDeclaration.format(new String[0]));
            StringWriter stringWriter = new StringWriter();
            StreamResult streamResult = new StreamResult(stringWriter);
            transformer.transform(new DOMSource(document), streamResult);
            if (stringWriter.toString().length() == 0)
                return "<none/>";
            return stringWriter.toString();
        } catch(ParserConfigurationException parserConfigurationException) {
            ParserConfigurationException parserConfigurationException1 = parserConfigurationException;
            parserConfigurationException.printStackTrace();
        } catch(TransformerException transformerException) {
            TransformerException transformerException1 = transformerException;
            transformerException.printStackTrace();
        }
        return "<node name='Error'/>";
    }

    // Raised alarms that the filter applies to get their own element; the others hand their children to the parent.
    private static void appendAlarmNodes(Document document, Node node, final ValueTree builder, ObjectFilter filter) {
        // An alarm that is not raised ends the walk, which drops its whole subtree, raised
        // descendants included.
        if (!((AlarmStateItem) builder.getValue()).isRaised())
            return;
        // The filter looks at the alarm itself (an EventPrefixFilter reads its OverriddenAlarm), not at its position in the tree.
        boolean matches = filter.applies(((AlarmStateItem) builder.getValue()).getAlarmInstance().getState());
        AlarmSeverity alarmSeverity = ((AlarmStateItem) builder.getValue()).getAlarmInstance().getSeverity();
        Node parent = node;
        if (matches) {
            Element element = document.createElement("node");
            node.appendChild(element);
            element.setAttribute("severity", Integer.toString(alarmSeverity.getLevel()));
            if (((AlarmStateItem) builder.getValue()).isSuppressed())
                element.setAttribute("suppressed", "true");
            element.setAttribute("name", ((AlarmStateItem) builder.getValue()).getName());
            parent = element;
        }
        // Children attach to the new element if one was made, else to the incoming parent. With
        // matching A, non-matching B under A and matching C under B, C's element lands directly
        // inside A's.
        if (builder.getChildren().size() > 0) {
            Iterator iterator = builder.getChildren().iterator();
            while (iterator.hasNext())
                appendAlarmNodes(document, parent, (ValueTree)iterator.next(), filter);
        }
    }

    /**
     * Starts as an empty byte array, which buildNode reads as no state yet.
     */
    private static ValueCell createFilterState(Scope scope) {
        return scope.memoryScalar(emptyMarker, new ByteArrayKey(new byte[0]));
    }

    public static void bindToComponent(final Scope scope, final JComponent component) {
        final ValueCell filterState = createFilterState(scope);
        ValueCell alarmTable = ActiveAlarmsTable.alarmTable(scope);

        ValueCopier2 copier = new ValueCopier2(alarmTable, filterState);

        JComponent componentCopy = component;
        portal.publishers.Operations.showOverComponent(component, copier, false);
    }

    /**
     * Matches the given alarm type against a new ActiveAlarmsTable, which is also the node's
     * operand.
     */
    public static ValueCell createForRoot(Scope scope, ConfigAlarmType alarmType) {
        ActiveAlarmsTable activeAlarmsTable;
        return new OperationNode(new AlarmMatcher(activeAlarmsTable = new ActiveAlarmsTable(scope, (byte)0), alarmType), activeAlarmsTable);
    }

    public final void inverse(Object value) {}

    public final Object operate() {
        AlarmTreeOperation alarmTreeOperation = this;
        // The lookup takes the filter value's status and the alarm source's entries for this
        // context id, and the result is copied into a new list.
        List list = new ArrayList(ObjectDefinitions.getInstance().lookupAlarmTypes(((StateInfo)alarmTreeOperation.filterSource.getValue()).getStatus(), alarmTreeOperation.alarmStore.lookup(alarmTreeOperation.scope)));
        Set set = collectRaisedEvents(alarmTreeOperation.eventSet);
        HashMap hashMap = new HashMap<>();
        for (AlarmEntry alarmEntry : (List<AlarmEntry>) list) {
            // Only active entries whose event id is in the used set are grouped, keyed by their
            // parent event id, which is how buildNode finds them.
            if (set.contains(alarmEntry.getEventId()) && alarmEntry.isActive()) {
                ((List)CollectionUtils.putIfAbsent(hashMap, alarmEntry.getEventId().getParent(), new ArrayList())).add(alarmEntry);
            }
        }
        // The root is the first entry as looked up, without the used or active check; an empty
        // lookup gives null.
        if (list.size() == 0)
            return null;
        return alarmTreeOperation.buildNode((AlarmEntry)list.get(0), hashMap);
    }
}
