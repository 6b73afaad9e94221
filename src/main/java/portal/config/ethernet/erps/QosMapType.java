/*
 * Defines four QoS map types, each tying a label, a value converter, a column, a MIB map table and
 * a preference title together. createEditor builds a DualPanelView with a ConfigTableWidget and
 * either an editable column panel or a read-only item list. bindEditor then connects that view to
 * the map table in a scope, and validates the selection through MappingValidator. The constructor
 * preloads a defaults entry for three component variants.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.PublisherBindable;

import unnamed.ValidationResult;
import unnamed.ComponentVariant;
import unnamed.LabelFormatter;
import unnamed.LookupConverter;
import unnamed.PreferencesStore;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.app.AppPrefs;

import syviza.definition.ErrorMessages;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class QosMapType
{
    /**
     * The label formatter passed to the editor table.
     */
    private final LabelFormatter domain;
    /**
     * Maps a ComponentVariant to a TreeMap of named entries. Only the three variants filled in the
     * constructor are present.
     */
    private final Map valuesByTag;
    private final LookupConverter valueSource;
    private final String title;
    /**
     * The map type's column, used by the panel and by bindEditor's NibbleListSource.
     */
    final Checkable columnSource;
    /**
     * The MIB table whose scalar bindEditor reads.
     */
    final ObjectDef mapType;
    /**
     * When true, the editor uses a ColumnPanel; otherwise it uses an ItemListPanel.
     */
    private final boolean editable;
    public static final QosMapType TagMap = new QosMapType(Strings.tagMap, 't', PortFeature.tagValues, PortFeature.tagColumn, MibDefinitions.tagMapTable, "MapTag", true);
    public static final QosMapType DscpMap = new QosMapType(Strings.dscpMap, 'd', PortFeature.dscpValues, PortFeature.dscpColumn, MibDefinitions.dscpMapTable, "MapDscp", true);
    public static final QosMapType ExpMap = new QosMapType(Strings.expMap, 'e', PortFeature.expValues, PortFeature.expColumn, MibDefinitions.expMapTable, "MapExp", true);
    /**
     * ModifyUpMap is the only type built with editable false.
     */
    public static final QosMapType ModifyUpMap = new QosMapType(Strings.modifyUp, 'u', PortFeature.modifyUpValues, PortFeature.modifyUpColumn, MibDefinitions.modifyUpMapTable, "ModifyUp", false);

    public final DualPanelView createEditor()
    {
        PublisherBindable panel = editable ? new ColumnPanel(columnSource) : new ItemListPanel(columnSource);
        // Preferences are stored under the priority node named by title, through the same
        // valueSource.
        ConfigTableWidget editorTable = new ConfigTableWidget(PortFeature.mapKey, domain, 'm', valuesByTag, new PreferencesStore(AppPrefs.getPriorityNode(title), valueSource), valueSource, panel);
        editorTable.setLength(25);
        return new DualPanelView(this, editorTable, panel);
    }

    private QosMapType(LabelFormatter domain, char code, LookupConverter valueSource, Checkable columnSource, ObjectDef mapType, String title, boolean editable)
    {
        this.domain = domain;
        this.mapType = mapType;
        valuesByTag = new HashMap();
        TreeMap dacValues = new TreeMap();
        // Each variant's TreeMap gets one entry keyed by the formatted defaults label. IDU_GEv3
        // loads the same DAC_GEv3 record as DAC_GEv3 itself.
        dacValues.put(Strings.defaults.format(), valueSource.loadFromRecord(ComponentVariant.DAC_GEv3));
        valuesByTag.put(ComponentVariant.DAC_GEv3, dacValues);
        TreeMap iduValues = new TreeMap();
        iduValues.put(Strings.defaults.format(), valueSource.loadFromRecord(ComponentVariant.DAC_GEv3));
        valuesByTag.put(ComponentVariant.IDU_GEv3, iduValues);
        TreeMap limitedValues = new TreeMap();
        limitedValues.put(Strings.defaults.format(), valueSource.loadFromRecord(ComponentVariant.IDU_GEv3_LIMITED));
        valuesByTag.put(ComponentVariant.IDU_GEv3_LIMITED, limitedValues);
        this.valueSource = valueSource;
        this.columnSource = columnSource;
        this.title = title;
        this.editable = editable;
    }

    /**
     * The built-in map entries of the given variant by name, or null for another variant.
     */
    final Map entriesFor(ComponentVariant variant)
    {
        return (Map)valuesByTag.get(variant);
    }

    // Binds the editor's panel and table to this map type's table in the given scope.
    static void bindEditor(QosMapType qosMapType, Scope scope, DualPanelView view, ValueCell mapPublisher, ValueCell variantPublisher)
    {
        // The map table wraps this type's MIB scalar and column, so every binding below shares one
        // table.
        CombinedTable mapTable = new CombinedTable(new NibbleListSource(scope.scalar(qosMapType.mapType), qosMapType.columnSource));
        view.container.bind(mapTable, variantPublisher);
        // The limited base type depends on the variant publisher, letting the panel set follow the
        // selected variant.
        ValueCell limitedBaseType = ValidationResult.createLimitedBaseType(scope, variantPublisher, false);
        view.panelSet.bind(scope, mapTable, mapPublisher, limitedBaseType);
        ValueCell selection = view.panelSet.getSelection();
        // The selection is checked by a MappingValidator over variant, selection and map, and the
        // mapping error message is shown when that check fails.
        view.panelSet.bindSelection(new OperationNode(new MappingValidator(qosMapType, variantPublisher, mapPublisher, selection), variantPublisher, selection, mapPublisher), ErrorMessages.mapping.message());
    }
}
