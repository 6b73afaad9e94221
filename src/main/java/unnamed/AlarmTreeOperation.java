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

/**
 * Builds the tree of active raised alarms for a scope, carrying each alarm's state and severity
 * bytes.
 */
public final class AlarmTreeOperation implements Operation {
    private static final EmptyMarker emptyMarker = new EmptyMarker();

    public static final Checkable trueConstant = new NamedColumn(true);

    private final ValueCell severityBytes;

    private final ContextLookupSource alarmStore;

    private final ValueHolder6 filterSource;

    private final ContextId scope;

    private final ValueCell stateBytes;

    private final Table eventSet;

    private final ValueCell alarmMap;

    private AlarmTreeOperation(ContextId paramContextId, ValueCell paramValueCell1, ValueCell paramValueCell2, ContextLookupSource paramValueSource, ValueHolder6 paramNamedHandler, Table paramTable, ValueCell paramValueCell) {
        scope = paramContextId;
        stateBytes = paramValueCell1;
        severityBytes = paramValueCell2;
        alarmStore = paramValueSource;
        filterSource = paramNamedHandler;
        eventSet = paramTable;
        alarmMap = paramValueCell;
    }

    public final Stateful[] getOperands() {
        // Every input is listed so a change in any of them recomputes the tree.
        return new Stateful[]{severityBytes, stateBytes, alarmStore, filterSource, eventSet, alarmMap};
    }

    /**
     * Recursively builds an alarm's node with its children taken from the map keyed by parent
     * event id.
     */
    private ValueTree buildNode(AlarmEntry paramAlarmEntry, Map paramMap) {
        ArrayList arrayList = new ArrayList();
        List list;
        for (Iterator iterator = (((list = (List) paramMap.get(paramAlarmEntry.getEventId())) == null) ? new ArrayList() : list).iterator(); iterator.hasNext();) {
            AlarmEntry alarmEntry;
            alarmEntry = (AlarmEntry)iterator.next();
            arrayList.add(buildNode(alarmEntry, paramMap));
        }
        byte[] arrayOfByte1 = ((ByteArrayKey)severityBytes.getValue()).getBytes();
        byte[] arrayOfByte2;
        // An empty state falls back to (and is initialised from) the severity bytes.
        if((arrayOfByte2 = ((ByteArrayKey)stateBytes.getValue()).getBytes()).length == 0) {
            stateBytes.setValue(new ByteArrayKey(arrayOfByte1));
            arrayOfByte2 = arrayOfByte1;
        }
        // Bytes are read unsigned, so 0xFF yields 255; the entry's slot must lie inside both
        // arrays.
        int state = arrayOfByte2[paramAlarmEntry.getSlot()] & 0xFF;
        int severity = arrayOfByte1[paramAlarmEntry.getSlot()] & 0xFF;
        // A node with no children is flagged as a leaf.
        return new ValueTree(new AlarmStateItem(paramAlarmEntry, state, severity, arrayList.isEmpty(), (SeverityEventType)((Map)alarmMap.getValue()).get(paramAlarmEntry)), arrayList);
    }

    /**
     * Collects the event ids of rows whose event-used column is true, taken from the first OID of
     * the row instance.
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

    public static ValueCell create(Scope paramScope) {
        // An ODU framework works on the unwrapped scope.
        if (paramScope.getFramework().isOdu())
            paramScope = paramScope.unwrapped();
        // Built only while the subscription condition holds, and falls back to an empty composite
        // otherwise.
        return ConditionalValue.conditional(ComponentRegistry.forSubscription(paramScope), new PublisherWrapper(new AlarmTreeOperation(paramScope.getScope().getAd(), createFilterState(paramScope), ActiveAlarmsTable.alarmTable(paramScope), new ModuleCollection(paramScope), new ModelStatus(paramScope), fetchEvents(paramScope), SeverityEventType.create(paramScope))), new CompositePublisher2());
    }

    public static Table fetchEvents(Scope paramScope) {
        return paramScope.tableAll(new ObjectDef[]{MibDefinitions.eventUsed});
    }

    public static Table fetchUpdatedEvents(Scope paramScope) {
        // Suppression cells are overlaid with a rule that converts them into three-state booleans.
        OverlayTable overlayTable = new OverlayTable(paramScope.tableAll(new ObjectDef[]{MibDefinitions.eventSuppression}), true);
        overlayTable.setCellRule(trueConstant, MibDefinitions.eventSuppression, new BooleanThreeConverter());
        return overlayTable;
    }

    public static ValueCell createOrDefault(Scope paramScope) {
        ValueCell valueCell;
        // Falls back to the literal text "<unknown/>" while the tree cannot be produced.
        return new FirstEnabledPublisher(new ValueCell[]{new OperationNode(new DefaultEntryOperator(valueCell = create(paramScope)), valueCell), new ConstantBinding("<unknown/>", (byte) 0)});
    }

    public static ValueCell createCombined(ValueCell paramValueCell1, ValueCell paramValueCell2) {
        return new FirstEnabledPublisher(new ValueCell[]{new OperationNode(new ConditionOperator(paramValueCell1, paramValueCell2), paramValueCell1, paramValueCell2), new ConstantBinding("<unknown/>", (byte) 0)});
    }

    static String toXml(ValueCell paramValueCell, ObjectFilter paramFilter) {
        if (!((AlarmStateItem)((ValueTree)paramValueCell.getValue()).getValue()).isRaised())
            return "<none/>";
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document;
            appendAlarmNodes(document = documentBuilder.newDocument(), document, (ValueTree)paramValueCell.getValue(), paramFilter);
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
        // Reached only after a parser or transformer error has been printed.
        return "<node name='Error'/>";
    }

    // Raised alarms that the filter applies to get their own element; the others hand their children to the parent.
    private static void appendAlarmNodes(Document paramDocument, Node paramNode, final ValueTree builder, ObjectFilter paramFilter) {
        if (!((AlarmStateItem) builder.getValue()).isRaised())
            return;
        // The filter looks at the alarm itself (an EventPrefixFilter reads its OverriddenAlarm), not at its position in the tree.
        boolean matches = paramFilter.applies(((AlarmStateItem) builder.getValue()).getAlarmInstance().getState());
        AlarmSeverity alarmSeverity = ((AlarmStateItem) builder.getValue()).getAlarmInstance().getSeverity();
        Node parent = paramNode;
        if (matches) {
            Element element = paramDocument.createElement("node");
            paramNode.appendChild(element);
            element.setAttribute("severity", Integer.toString(alarmSeverity.getLevel()));
            if (((AlarmStateItem) builder.getValue()).isSuppressed())
                element.setAttribute("suppressed", "true");
            element.setAttribute("name", ((AlarmStateItem) builder.getValue()).getName());
            parent = element;
        }
        // Children of an unraised node are never visited, since the method returns above.
        if (builder.getChildren().size() > 0) {
            Iterator iterator = builder.getChildren().iterator();
            while (iterator.hasNext())
                appendAlarmNodes(paramDocument, parent, (ValueTree)iterator.next(), paramFilter);
        }
    }

    private static ValueCell createFilterState(Scope scope) {
        // The filter state is registered under one shared marker with an empty key, so callers on
        // the same scope get the same cell.
        return scope.memoryScalar(emptyMarker, new ByteArrayKey(new byte[0]));
    }

    /**
     * Shows a copy of the alarm table into the filter state over the component.
     */
    public static void bindToComponent(final Scope scope, final JComponent component) {
        final ValueCell filterState = createFilterState(scope);
        ValueCell alarmTable = ActiveAlarmsTable.alarmTable(scope);

        ValueCopier2 copier = new ValueCopier2(alarmTable, filterState);

        JComponent componentCopy = component;
        portal.publishers.Operations.showOverComponent(component, copier, false);
    }

    public static ValueCell createForRoot(Scope paramScope, ConfigAlarmType paramConfigAlarmType) {
        ActiveAlarmsTable activeAlarmsTable;
        // Matches the scope's active alarms against one configured alarm type.
        return new OperationNode(new AlarmMatcher(activeAlarmsTable = new ActiveAlarmsTable(paramScope, (byte)0), paramConfigAlarmType), activeAlarmsTable);
    }

    public final void inverse(Object paramObject) {}

    public final Object operate() {
        AlarmTreeOperation alarmTreeOperation = this;
        // Alarm types are looked up for the filter status in this scope's stored alarms.
        List list = new ArrayList(ObjectDefinitions.getInstance().lookupAlarmTypes(((StateInfo)alarmTreeOperation.filterSource.getValue()).getStatus(), alarmTreeOperation.alarmStore.lookup(alarmTreeOperation.scope)));
        Set set = collectRaisedEvents(alarmTreeOperation.eventSet);
        HashMap hashMap = new HashMap<>();
        for (AlarmEntry alarmEntry : (List<AlarmEntry>) list) {
            // Only active alarms whose events are raised are grouped under their parent event id.
            if (set.contains(alarmEntry.getEventId()) && alarmEntry.isActive()) {
                ((List)CollectionUtils.putIfAbsent(hashMap, alarmEntry.getEventId().getParent(), new ArrayList())).add(alarmEntry);
            }
        }
        // An empty list gives null; otherwise the first entry becomes the root.
        if (list.size() == 0)
            return null;
        return alarmTreeOperation.buildNode((AlarmEntry)list.get(0), hashMap);
    }
}
