/*
 * Builds a tabbed Swing editor for the CFM settings of one scope. A header holds an OAM mode combo
 * and a port-group editor. A domains tab pairs a tree of domains, associations and end-point lists
 * with a card panel holding one form per node type. Further tabs hold a VLAN table, a defaults
 * table and a summary. Every field is bound to ValueCell publishers over scope tables, so a tree
 * selection filters each table to the matching row and the fields read and write that row.
 * Visibility and edit states join the CFM-enabled flag, the OAM license state and the root flag of
 * the enclosing scope through OptionalText.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.publishers.Operations;
import portal.publishers.ValueCell;
import portal.publishers.CellPublisher;
import portal.publishers.Checkable;
import portal.publishers.ColumnInfo;
import portal.publishers.ColumnKey;
import portal.publishers.MapMerger;
import portal.publishers.ComputedPublisher;
import portal.publishers.Conditionals;
import portal.publishers.ConstantPublisher;
import portal.publishers.ConvertedPublisher;
import portal.publishers.RowValues;
import portal.publishers.DerivedPublisher;
import portal.publishers.OperationNode;
import portal.publishers.IndexedRowReference;
import portal.publishers.RowFilters;
import portal.publishers.RowReference;
import portal.publishers.Stateful;
import portal.publishers.ChoosableTable;
import portal.publishers.FilteredTable2;
import portal.publishers.ExtendedRows;
import portal.publishers.Table;
import portal.publishers.ColumnRow;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.MacAddressField;
import portal.ui.widgets.FieldCodec;
import portal.ui.widgets.CardBinder;
import portal.ui.widgets.CheckField;
import portal.ui.widgets.ComboField;
import portal.ui.widgets.DnsNameEditor;
import portal.ui.widgets.ConditionalSection;
import portal.ui.widgets.LabeledWidget;
import portal.ui.widgets.CardSwitcher2;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.NumberField;
import portal.ui.widgets.ScrollablePanel;
import portal.ui.widgets.SeparatedHexEditor;
import portal.ui.widgets.TextEditor;
import portal.ui.widgets.TreeColumns;
import portal.ui.widgets.TreeView;
import portal.ui.widgets.UnsignedIntEditor;
import portal.ui.widgets.NumberFieldCodec;
import portal.ui.widgets.VpnIdEditor;
import portal.ui.widgets.WarningRow;

import unnamed.AlarmPublisherSource;
import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.AlwaysAppliesFilter;
import unnamed.ByteArrayKey;
import unnamed.ChannelPanel;
import unnamed.ChoiceColumn;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.DisplayOptions;
import unnamed.EmptyStringFilter;
import unnamed.EnumBase;
import unnamed.FieldPublisherFactory;
import unnamed.FirstElement;
import unnamed.HelpTabbedPane;
import unnamed.KeyedTextProperty;
import unnamed.LabelFormatter;
import unnamed.MathUtil;
import unnamed.NegationOperator;
import unnamed.NumericColumn;
import unnamed.ObjectDefinitions;
import unnamed.ObjectFilter;
import unnamed.OptionalText;
import unnamed.Pair;
import unnamed.PanelFactory;
import unnamed.PortGroup;
import unnamed.PublisherOps;
import unnamed.PublisherHelpers;
import unnamed.ResultFactory;
import unnamed.EmptyMarker;
import unnamed.RowLinks;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.TableStates;
import unnamed.ByteStringConverter;
import unnamed.WeightedSplitPane;
import unnamed.ZeroOneMatcher;

import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.Icons;

import syviza.definition.AisInterval;
import syviza.definition.CcmApplication;
import syviza.definition.CcmInterval;
import syviza.definition.CfmDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.CfmMdMhfIdPermission;
import syviza.definition.CfmMaFormat;
import syviza.definition.ClientMEGLevel;
import syviza.definition.CfmMdFormat;
import syviza.definition.MEPDirection;
import syviza.definition.CfmMdMhfCreationType;
import syviza.definition.Tables;

/**
 * All wiring happens in the constructor. Afterwards an instance only hands out the assembled root
 * component and the help topic, while the public static helpers can be called without an instance.
 */
public final class CfmDomainPanel
        implements HelpTopicSource
{
    /**
     * Preferred size, 300 by 20 pixels, given to the panel holding the tree and its buttons on the
     * domains tab.
     */
    public static final Dimension PREFERRED_SIZE = new Dimension(300, 20);
    /**
     * One lock object shared by every instance and handed to each HelpTabbedPane the constructor
     * creates.
     */
    private static final Object LOCK = new Object();

    /**
     * Whether the CFM configuration of a scope is still being loaded.
     */
    private static final ObjectDef CFM_LOADING = ObjectDefinitions.getInstance().getObjectOfType("CFM_LOADING", (byte) 68);
    /**
     * One marker shared by every instance: the remembered tree filter state and the split pane on
     * the domains tab are both keyed in the scope by it.
     */
    private static final EmptyMarker CONTEXT_KEY = new EmptyMarker();
    /**
     * Grid with the OAM mode combo on row 0 and the port-group editor on row 1; it sits north of
     * the tabs in the root component.
     */
    private final JPanel headerPanel;
    private final JComponent rootComponent;
    /**
     * End-point state from EthernetOamFactory; the domain tree binds its enabled state to it.
     */
    final ValueCell enabledPublisher;
    /**
     * Topic returned by getTopicSource, set once from the constructor argument.
     */
    private HelpTopic help;
    // Lazily resolved classes used to look up tables in the scope.
    private static Class maintAssociationClass;
    private static Class maintDomainClass;
    private static Class endPointListClass;
    private static Class arrayElementClass;
    private static Class defaultMaintDomainClass;

    /**
     * Builds the header first, then the domains, VLANs, defaults and summary tabs in that order.
     * It then binds the tab tooltips and the hidden state to the root flag, and only at the end
     * restores the tab selection, when every tab exists. ensureLoaded runs on both CFM tables
     * before any cell over them is built.
     */
    public CfmDomainPanel(Scope scope, HelpTopic help2)
    {
        headerPanel = PanelFactory.createGridBagPanel();
        help = help2;
        CfmDefinitions.CFM_TABLE.ensureLoaded();
        CfmDefinitions.CFM_STATUS_TABLE.ensureLoaded();
        // The root flag is read from the enclosing scope, not this one; it drives the requirement
        // on domain fields, the VLANs tab visibility and the tab tooltips.
        ValueCell oam_ROOT = lookupRoot(scope);
        ValueCell rows_PUBLISHER = scope.scalarAll(CfmDefinitions.CFM_ENABLED);
        ValueCell oam_ROWS = scope.scalarAll(CfmDefinitions.CFM_ADMIN_STATE);
        // Assigned before the tree is created, because the tree binds its enabled state to this
        // field a few steps below.
        enabledPublisher = EthernetOamFactory.buildEndPointState(scope, false);
        // Availability state from buildPublisher; after aliasing (bo5, bo13, bo16) it is passed to
        // most field rows below as the state that governs their options.
        ValueCell portroleSource = buildPublisher(scope);
        // The mode combo reads and writes through CheckBoxStateLink, which is given the root flag,
        // the CFM-enabled scalar and the admin-state scalar together.
        ValueCell handlers_SRC = ComputedPublisher.of(new CheckBoxStateLink(this, oam_ROOT, rows_PUBLISHER, oam_ROWS));
        // Column 0, row 0 of the header; the choices are every OamMode value and the options come
        // from the OAM license state alone, not from the CFM-enabled state.
        addCombo(headerPanel, handlers_SRC, 0, 0, Strings.OAM_MODE, ConstantPublisher.ofSequence(OamMode.modeType.values()), new FieldPublisherFactory(scope).forLicense(FeatureLicenseKind.ETHERNET_OAM));
        PortGroupPanel2 portGroupPanel2 = new PortGroupPanel2(Strings.PORTS);
        // availablePorts read as loadFrameLossStats: the writable set of port groups selected in the
        // OAM port table (GroupSelectionRule over the OAM joiner rows).
        portGroupPanel2.bindState(portSource(scope), EthernetOamFactory.loadFrameLossStats(scope), EthernetOamFactory.loadPortMapping(scope), portroleSource);
        // Row 1 of the header, under the mode combo.
        PanelFactory.addFormPair(headerPanel, portGroupPanel2.getLabelComponent(), portGroupPanel2.getEditorComponent(), 1);
        // Holds the four tabs built below and shares the class-wide lock.
        HelpTabbedPane tabsPane = new HelpTabbedPane(scope.getFramework(), LOCK);
        String string_DOMAIN = Strings.DOMAINS_TAB.format(new String[0]);
        // From here on several locals are plain aliases of the same objects; the tabs below are
        // built from them.
        ValueCell oam_ROOT2 = oam_ROOT;
        ValueCell portgroup_PUBLISHER = portroleSource;
        Scope scope2 = scope;
        CfmDomainPanel this2 = this;
        JPanel tabPanel = PanelFactory.createBorderPanel();
        CardLayout cardLayout = new CardLayout();
        // Shows one form per tree node type, registered under CfmNodeType.cardName values, plus a
        // card named NONE.
        JPanel cardSwitcher = new JPanel(cardLayout);
        // These four tables feed the node-type map, the export check and the export action; the
        // forms below call the loaders again for their own cards.
        CeOamTables.Domain domain_INFO_HAND = EthernetOamFactory.loadDomain(scope2);
        CeOamTables.DomainAssociation domain_assoc_INFO_HAND = EthernetOamFactory.loadDomainAssociation(scope2);
        CeOamTables.EndPointList assoc_mep_list_INFO_HAND = EthernetOamFactory.loadEndPointList(scope2);
        CeOamTables.MaintEndPoint endpoint_INFO_HAND = EthernetOamFactory.loadMaintEndPoint(scope2);
        // Maps each tree node type to a Pair of tables: the entries pair the table of that level
        // with the table one level down, for example domain with domain association. The end-point
        // list names its table in both slots, the root has no own table and the end point has none
        // below it.
        Map treeHandlers = new HashMap<>();
        treeHandlers.put(CfmNodeType.root, new Pair(null, domain_INFO_HAND));
        treeHandlers.put(CfmNodeType.domain, new Pair(domain_INFO_HAND, domain_assoc_INFO_HAND));
        treeHandlers.put(CfmNodeType.domainAssociation, new Pair(domain_assoc_INFO_HAND, assoc_mep_list_INFO_HAND));
        treeHandlers.put(CfmNodeType.maintEndPointList, new Pair(assoc_mep_list_INFO_HAND, assoc_mep_list_INFO_HAND));
        treeHandlers.put(CfmNodeType.maintEndPoint, new Pair(endpoint_INFO_HAND, null));
        TreeNodeCellRenderer cellRenderer = new TreeNodeCellRenderer();
        // Same lazy caching as the table classes: the tree's item class is resolved once and kept
        // in a static field.
        Class class_OAMI = arrayElementClass;
        if (class_OAMI == null) {
            class_OAMI = new OamTreeItem[0].getClass().getComponentType();
            arrayElementClass = class_OAMI;
        }
        // Two columns with formatted name and value headers; the tree is typed by the cached item
        // class.
        TreeView domainTree = new TreeView(cellRenderer, class_OAMI, TreeColumns.of(Strings.TREE_NAME_COLUMN.format(new String[0]), Strings.TREE_VALUE_COLUMN.format(new String[0])).build());
        domainTree.bindEnabled(this2.enabledPublisher);
        // Raw tree selection: card switching, the add and export checks and, through wrapFirst,
        // every form derive from it.
        ValueCell oam_SEL = domainTree.selection();
        tabPanel.add(domainTree.component(), "West");
        IconButton add = new IconButton(Strings.ADD, '\0');
        IconButton export = new IconButton(Strings.EXPORT, '\0');
        ValueCell context_PUBLISHER = portSource(scope2);
        // Every cell the export check depends on; the same array goes to ApplyOperationTask, so
        // the check and the action see the same set.
        Stateful[] serverUpgrader = {oam_SEL, domain_INFO_HAND, domain_assoc_INFO_HAND, assoc_mep_list_INFO_HAND, endpoint_INFO_HAND, context_PUBLISHER};
        // Card switching follows the raw selection, while the forms below read it through
        // wrapFirst.
        bindCardSwitching(cardLayout, cardSwitcher, oam_SEL);
        // Add is allowed only when the availability state renders and the domain table accepts
        // inserts.
        ValueCell isLegal = AllTrueCombiner.allOfTwo(OptionalText.rendered(portgroup_PUBLISHER), TableStates.canInsert(domain_INFO_HAND));
        // Export is allowed only when the availability state renders and EnabledCheck passes;
        // EnabledCheck gets the selection and the node-type map and is derived from the whole
        // dependency array.
        ValueCell errorListener = AllTrueCombiner.allOfTwo(OptionalText.rendered(portgroup_PUBLISHER), new DerivedPublisher(new EnabledCheck(this2, oam_SEL, treeHandlers), serverUpgrader));
        final TreeView an = domainTree;
        final ValueCell bo = isLegal;
        final IconButton n = add;
        final ValueCell bo2 = oam_SEL;
        final Scope scope3 = scope2;
        final CfmDomainPanel cfmDomainPanel = this2;
        // The three cached classes select the domain, association and end-point-list column sets
        // of the scope that the add action writes.
        Class class_CfgDot1AGCfmMaintDomain = maintDomainClass;
        if (class_CfgDot1AGCfmMaintDomain == null) {
            class_CfgDot1AGCfmMaintDomain = new Tables.Dot1AGCfmMaintDomain[0].getClass().getComponentType();
            maintDomainClass = class_CfgDot1AGCfmMaintDomain;
        }
        Tables.Dot1AGCfmMaintDomain maintDomain = (Tables.Dot1AGCfmMaintDomain) scope3.columns(class_CfgDot1AGCfmMaintDomain);
        Class class_CfgDot1AGCfmMaintAssociationCfg = maintAssociationClass;
        if (class_CfgDot1AGCfmMaintAssociationCfg == null) {
            class_CfgDot1AGCfmMaintAssociationCfg = new Tables.Dot1AGCfmMaintAssociationCfg[0].getClass().getComponentType();
            maintAssociationClass = class_CfgDot1AGCfmMaintAssociationCfg;
        }
        Tables.Dot1AGCfmMaintAssociationCfg maintAssociation = (Tables.Dot1AGCfmMaintAssociationCfg) scope3.columns(class_CfgDot1AGCfmMaintAssociationCfg);
        Class class_CfgDot1AGCfmMaintEndPointList = endPointListClass;
        if (class_CfgDot1AGCfmMaintEndPointList == null) {
            class_CfgDot1AGCfmMaintEndPointList = new Tables.Dot1AGCfmMaintEndPointList[0].getClass().getComponentType();
            endPointListClass = class_CfgDot1AGCfmMaintEndPointList;
        }
        Tables.Dot1AGCfmMaintEndPointList maintEndPointList = (Tables.Dot1AGCfmMaintEndPointList) scope3.columns(class_CfgDot1AGCfmMaintEndPointList);
        // The end-point configuration set comes from EthernetOamFactory rather than from a cached
        // class lookup.
        Tables.Dot1AGCfmMaintEndPointCfg maintEndPoint = EthernetOamFactory.loadEndPointCfg(scope3);
        CeErpsTable erpsConfig = ErpsRingConfig.load(scope3);
        // Conflict state from SubringConflictCheck over the ERPS ring configuration and the
        // selection, derived from both.
        ValueCell bo3 = DerivedPublisher.of(new SubringConflictCheck(cfmDomainPanel, erpsConfig, bo2), erpsConfig, bo2);
        // The add action gets the selection, the four configuration sets and the tree; its state
        // joins the subring conflict with the transformed insert-allowed state.
        n.bindSources(new ApplyChangesTask(cfmDomainPanel, bo2, maintDomain, maintAssociation, maintEndPointList, maintEndPoint, an), OptionalText.joined(bo3, OptionalText.transformed(bo)));
        // Export runs ApplyOperationTask with the selection, the node-type map, the port source,
        // the tree and the dependency array, and it follows the export check built above.
        export.bindSourceTo(new ApplyOperationTask(this2, oam_SEL, treeHandlers, context_PUBLISHER, domainTree, serverUpgrader), errorListener);
        // Add and export sit south of the tree, each in its own half of a split panel.
        tabPanel.add(PanelFactory.createSplitPanel(new JComponent[]{add.getEditorComponent()}, new JComponent[]{export.getEditorComponent()}), "South");
        tabPanel.add(domainTree.component(), "Center");
        domainTree.setFilters(new RootTypeFilter(), null);
        // The RootTypeFilter is set first, then any saved filters are restored from a scope memory
        // cell under the shared marker that starts as null.
        domainTree.restoreFilters(scope2.memoryScalar(CONTEXT_KEY, null), new ContextFactory());
        tabPanel.setPreferredSize(PREFERRED_SIZE);
        // Forms read the selection through wrapFirst, which derives a row value from the selected
        // item with RowGetter.
        ValueCell oam_SEL2 = wrapFirst(domainTree.selection());
        // The root card and the card named NONE both show the same hint label with the info icon.
        cardSwitcher.add(PanelFactory.createWestPanel(PanelFactory.createNorthPanel((Component) new JLabel(Strings.SELECT_ITEM_HINT.format(new String[0]), Icons.INFO.icon(), 10))), CfmNodeType.root.cardName());
        cardSwitcher.add(PanelFactory.createWestPanel(PanelFactory.createNorthPanel((Component) new JLabel(Strings.SELECT_ITEM_HINT.format(new String[0]), Icons.INFO.icon(), 10))), "NONE");
        // Domain-field state: availability joined with the root-flag requirement from requires,
        // which prefixes a depends-on message naming the OAM label.
        ValueCell oam_VISIBLE = OptionalText.joined(portgroup_PUBLISHER, requires(Strings.OAM_LABEL, oam_ROOT2));
        final ValueCell bo4 = oam_VISIBLE;
        final ValueCell bo5 = portgroup_PUBLISHER;
        final ValueCell bo6 = oam_SEL2;
        final Scope scope4 = scope2;
        final CfmDomainPanel cfmDomainPanel2 = this2;
        JPanel domainPanel = PanelFactory.createBorderPanel();
        // Widgets included in this section follow bo4; refresh runs once after the last include.
        ConditionalSection domainFields = new ConditionalSection(bo4, domainPanel);
        domainPanel.setBorder(PanelFactory.createEmptyMarginBorder());
        JPanel domainInfoTabPanel = PanelFactory.createGridBagPanel();
        CeOamTables.Domain domain_INFO_HAND2 = EthernetOamFactory.loadDomain(scope4);
        // First domain row whose instance column matches the wrapped selection; every domain field
        // reads and writes through this reference.
        IndexedRowReference rowref_SEL = new IndexedRowReference(RowFilters.filter(domain_INFO_HAND2, domain_INFO_HAND2.instance(), bo6), 0);
        // Row counter: with restricted mode off the index field takes row 0 and the name moves to
        // row 1. In restricted mode the name takes row 0 and every later row moves up one.
        int rowidx = 0;
        // Longest allowed domain name, handed to the name switcher.
        int formatLabel = ColumnInfo.maxLength(domain_INFO_HAND2.name());
        // Switches the name editor by the row's format column, so each domain format gets its own
        // editor from mdNameEditors.
        CardSwitcher2 typeSwitcher = new CardSwitcher2(null, new CellPublisher(rowref_SEL, domain_INFO_HAND2.format()), new CellPublisher(rowref_SEL, domain_INFO_HAND2.name()), formatLabel);
        if (!BrandingConfig.isRestrictedMode()) {
            Strings index_STR = Strings.INDEX;
            ColumnRow index_INFO_HAND = domain_INFO_HAND2.index();
            rowidx++;
            // Index range 0 to 1000, which gives floor(log10(1000) + 2) = 5 columns.
            addNumberRow(domainInfoTabPanel, index_STR, rowref_SEL, index_INFO_HAND, 0, 0, 1000, null, bo5);
        }
        populateMapping(typeSwitcher, mdNameEditors());
        // createView returns the label in _x and the editor in _y.
        Pair data = typeSwitcher.createView(Strings.NAME, bo5);
        PanelFactory.addFormPair(domainInfoTabPanel, (JComponent) data._x, (JComponent) data._y, rowidx++);
        // Level 0 to 7, two columns wide since floor(log10(7) + 2) = 2.
        addNumberRow(domainInfoTabPanel, Strings.LEVEL, rowref_SEL, domain_INFO_HAND2.level(), rowidx++, 0, 7, null, bo5);
        // Choices are every MHF creation type plus DEFER added through withConstant.
        addComboRow(domainInfoTabPanel, rowref_SEL, domain_INFO_HAND2.mhfCreation(), rowidx++, Strings.MHF_CREATION, PublisherOps.withConstant(ConstantPublisher.ofSequence(CfmMdMhfCreationType.CFM_MD_MHF_CREATION_TYPE.values()), CfmMdMhfCreationType.DEFER), bo5);
        // Only these four permissions are offered; Defer is not among them, while the association
        // form below offers the whole descriptor list.
        addComboRow(domainInfoTabPanel, rowref_SEL, domain_INFO_HAND2.mhfIdPermission(), rowidx++, Strings.ID_PERMISSION, ConstantPublisher.ofSequence(new CfmMdMhfIdPermission[] {CfmMdMhfIdPermission.None, CfmMdMhfIdPermission.Chassis, CfmMdMhfIdPermission.ManagementAddress, CfmMdMhfIdPermission.ChassisManage}), bo5);
        CellPublisher z = new CellPublisher(rowref_SEL, domain_INFO_HAND2.level());
        // Client MEG level choices are derived by FilterByLevelOperation from the selected
        // domain's level, so they follow that level.
        ValueCell value = DerivedPublisher.of(new FilterByLevelOperation(cfmDomainPanel2, z), z);
        // Placed on the current counter without incrementing, as the last domain row; it is the
        // only domain row that takes bo4 and is held by the conditional section.
        domainFields.include(addComboRow(domainInfoTabPanel, rowref_SEL, domain_INFO_HAND2.clientMegLevel(), rowidx, Strings.CLIENT_MEG_LEVEL, value, bo4));
        domainFields.refresh();
        domainPanel.add(PanelFactory.createNorthPanel((Component) domainInfoTabPanel), "North");
        // The domain form goes into a scroll pane under the domain card name.
        cardSwitcher.add(new JScrollPane(domainPanel), CfmNodeType.domain.cardName());
        final ValueCell bo13 = bo5;
        final ValueCell bo14 = bo6;
        final Scope scope5 = scope4;
        final ValueCell bo15 = bo4;
        // End-point form on fixed rows: id 0, port 1, direction 2, VLAN 3, CCI 4, priority 5, CCM
        // section 6 to 8, AIS section 9 to 13, thresholds 14 to 17.
        JPanel endPointPanel = PanelFactory.createGridBagPanel();
        NumberField idField = new NumberField(Strings.MEP_ID, null, 0);
        PanelFactory.addFormPair(endPointPanel, idField.caption(), idField.field(), 0);
        CeOamTables.EndPointList mep_list_INFO_HAND = EthernetOamFactory.loadEndPointList(scope5);
        // Selected row of the end-point list table, matched on its INSTANCE column by selectRow.
        RowReference dotrow_SEL = selectRow(bo14, mep_list_INFO_HAND);
        CeOamTables.MaintEndPoint endpoint_INFO_HAND2 = EthernetOamFactory.loadMaintEndPoint(scope5);
        // MEP identifier read and written through MepIdentifierBinding, which gets the selected
        // list row and both end-point tables.
        ComputedPublisher uid_SRC = new ComputedPublisher(new MepIdentifierBinding(cfmDomainPanel2, dotrow_SEL, endpoint_INFO_HAND2, mep_list_INFO_HAND));
        CellPublisher maid_SRC = new CellPublisher(dotrow_SEL, mep_list_INFO_HAND.maIndex());
        CellPublisher mdid_SRC = new CellPublisher(dotrow_SEL, mep_list_INFO_HAND.mdIndex());
        // Every end-point list row of the same association and domain as the selected one,
        // filtered first by MA index, then by MD index.
        Table maid_Handler = RowFilters.filter(RowFilters.filter(mep_list_INFO_HAND, mep_list_INFO_HAND.maIndex(), maid_SRC), mep_list_INFO_HAND.mdIndex(), mdid_SRC);
        CeOamTables.DomainAssociation assoc_INFO_HAND = EthernetOamFactory.loadDomainAssociation(scope5);
        // Primary VLAN of the association with the same MA and MD indices, read from row 0 of the
        // filtered association table.
        CellPublisher vlan_SRC = new CellPublisher(RowFilters.filter(RowFilters.filter(assoc_INFO_HAND, assoc_INFO_HAND.index(), maid_SRC), assoc_INFO_HAND.mdIndex(), mdid_SRC), 0, assoc_INFO_HAND.primaryVlanId());
        // Identifiers of all end points in that association, projected from the filtered rows.
        ValueCell id_SRC = MapMerger.project(maid_Handler, mep_list_INFO_HAND.identifier());
        // ListPairOperation combines the identifiers in use with the current identifier, derived
        // from both; the result goes to the id field next to its value.
        DerivedPublisher value2 = new DerivedPublisher(new ListPairOperation(cfmDomainPanel2, id_SRC, uid_SRC), id_SRC, uid_SRC);
        idField.markDirty();
        // Range 1 to 8191 with step 1, the current identifier, the combined list, then the
        // availability state rendered and converted.
        idField.configureAll(ConstantPublisher.ofInt(1), ConstantPublisher.ofInt(8191), ConstantPublisher.ONE, uid_SRC, value2, OptionalText.rendered(bo13), OptionalText.converted(bo13));
        idField.setColumns(5);
        // Follows the selected list row to its end-point configuration row by the keys from
        // endPointKeys; the fields from here on edit that row, not the list row.
        ValueCell RESULT_SRC = RowLinks.follow(dotrow_SEL, endpoint_INFO_HAND2, EthernetOamFactory.endPointKeys());
        RowReference dotrow_SEL2 = selectRow(RESULT_SRC, endpoint_INFO_HAND2);
        CellPublisher pvid_SRC = new CellPublisher(dotrow_SEL2, endpoint_INFO_HAND2.primaryVid());
        // Port choices combine the port source with the available port groups through
        // AvailablePortChoices.
        ValueCell enabledPublisher2 = buildGuardedPublisher(scope5);
        // Port value read and written through MepIndexBinding on the end-point table and the
        // selected list row.
        ComputedPublisher value_SRC = new ComputedPublisher(new MepIndexBinding(cfmDomainPanel2, endpoint_INFO_HAND2, dotrow_SEL));
        // Row 1 of the end-point form, choices from the guarded publisher.
        ComboField field = addCombo(endPointPanel, value_SRC, 0, 1, Strings.MEP_PORT, enabledPublisher2, bo13);
        field.setRenderer(new PortValueCellRenderer(Strings.PORT_FORMAT, true));
        Conditionals.ifElse(AllTrueCombiner.allOfTwo(AllEqualCondition.matchesConstant(Decimal.ZERO, pvid_SRC), AllEqualCondition.matchesConstant(Decimal.ZERO, vlan_SRC)), Arrays.asList(new MEPDirection[] {MEPDirection.DOWN}), Arrays.asList(new MEPDirection[] {MEPDirection.UP, MEPDirection.DOWN}));
        HashMap lookup = new HashMap<>();
        lookup.put(MEPDirection.UP, new OptionalText(false, Strings.UP_DIRECTION_UNAVAILABLE.format(new String[0])));
        // Direction rule: when the end point's primary VID and the association's primary VLAN both
        // equal zero, UP maps to an OptionalText marked false with the unavailable message;
        // otherwise the empty map adds nothing. With pvid 0 and VLAN 0 UP is marked; with pvid 10
        // and VLAN 0 it is not.
        ValueCell RULE_OPT = Conditionals.matchValue(AllTrueCombiner.allOfTwo(AllEqualCondition.matchesConstant(Decimal.ZERO, pvid_SRC), AllEqualCondition.matchesConstant(Decimal.ZERO, vlan_SRC)), lookup, new HashMap());
        ColumnRow eh2 = endpoint_INFO_HAND2.direction();
        Strings endPointDirectionLabel = Strings.DIRECTION;
        ValueCell directionValues = ConstantPublisher.ofSequence(MEPDirection.TYPE.values());
        ComboField combiner = new ComboField(endPointDirectionLabel);
        // Built directly rather than through addCombo so the rule can be added as the extra entry;
        // choices are every MEPDirection value.
        combiner.configure(combiner.buildArgs(directionValues, new CellPublisher(dotrow_SEL2, eh2)).withEntry(combiner.optionsKey, bo13).withEntry(combiner.enabledKey, DisplayFlags.box(true)).withEntry(combiner.extraKey, RULE_OPT));
        PanelFactory.addFormRow(endPointPanel, combiner.caption(), combiner.field(), 0, 2, 1);
        // VLAN 0 to 4094, five columns wide.
        addNumberRow(endPointPanel, Strings.VLAN, dotrow_SEL2, endpoint_INFO_HAND2.primaryVid(), 3, 0, 4094, null, bo13);
        // Section over CCI and priority whose state is derived from bo15 through rendered and then
        // transformed.
        ConditionalSection fieldGroupPanel = new ConditionalSection(OptionalText.transformed(OptionalText.rendered(bo15)), endPointPanel);
        // addCheckBox returns the cell in _x and the check box in _y; the section holds the
        // widget.
        fieldGroupPanel.include((LabeledWidget) addCheckBox(endPointPanel, dotrow_SEL2, endpoint_INFO_HAND2.cciEnabled(), 4, Strings.MEP_CCI_ENABLED, bo13)._y);
        fieldGroupPanel.include((LabeledWidget) addNumberRow(endPointPanel, Strings.CCM_LTM_PRIORITY, dotrow_SEL2, endpoint_INFO_HAND2.ccmLtmPriority(), 5, 0, 7, null, bo13));
        ConditionalSection errorText = new ConditionalSection(bo15, endPointPanel);
        errorText.include(PanelFactory.addSectionHeader(endPointPanel, 6, Strings.CCM_SECTION, 6));
        errorText.include((LabeledWidget) addNumberRow(endPointPanel, Strings.CCM_PRIORITY, dotrow_SEL2, endpoint_INFO_HAND2.ccmPriority(), 7, 0, 7, null, bo15));
        errorText.include((LabeledWidget) addAddressRow(endPointPanel, Strings.UNICAST_CCM_MAC, dotrow_SEL2, endpoint_INFO_HAND2.unicastCcmMacAddress(), 8, bo15)._x);
        CeOamTables.Domain domain_INFO_HAND3 = EthernetOamFactory.loadDomain(scope5);
        // True when the domain with the selected MD index has its client MEG level set to
        // NotConfigured, read from row 0 of the filtered domains.
        ValueCell expression2 = AllEqualCondition.cachedMatchesConstant(ClientMEGLevel.NotConfigured, new CellPublisher(RowFilters.filter(domain_INFO_HAND3, domain_INFO_HAND3.index(), mdid_SRC), 0, domain_INFO_HAND3.clientMegLevel()));
        errorText.include(PanelFactory.addSectionHeader(endPointPanel, 9, Strings.AIS_SECTION, 6));
        // AIS capability: its state joins bo15 with the CLIENT_LEVEL_REQUIRED message driven by
        // the test above. The last argument is true only when bo15 renders and the client level is
        // configured.
        Pair data2 = addCheckBoxWithDefault(endPointPanel, dotrow_SEL2, endpoint_INFO_HAND2.aisCapability(), 10, Strings.AIS_CAPABILITY, OptionalText.joined(bo15, OptionalText.formatWith(expression2, Strings.CLIENT_LEVEL_REQUIRED)), AllTrueCombiner.allOfTwo(OptionalText.rendered(bo15), NegationOperator.negate(expression2)));
        errorText.include((LabeledWidget) data2._y);
        // Shared state of the AIS fields below: bo15 joined with a depends-on-AIS message derived
        // from the AIS capability value.
        ValueCell TRUE = OptionalText.joined(bo15, OptionalText.prefixed((ValueCell) data2._x, Strings.DEPENDS_ON.format(new String[] {Strings.AIS_SECTION.format(new String[0])})));
        errorText.include(addComboRow(endPointPanel, dotrow_SEL2, endpoint_INFO_HAND2.aisInterval(), 11, Strings.AIS_INTERVAL, ConstantPublisher.ofSequence(AisInterval.typeInfo.values()), TRUE));
        Pair data3 = addCheckBox(endPointPanel, dotrow_SEL2, endpoint_INFO_HAND2.aisDestIsMulticast(), 12, Strings.AIS_MULTICAST, TRUE);
        errorText.include((LabeledWidget) data3._y);
        // The client MAC also depends on the multicast box being off, with its own depends-on
        // message.
        Pair data4 = addAddressRow(endPointPanel, Strings.AIS_CLIENT_MAC, dotrow_SEL2, endpoint_INFO_HAND2.aisClientMacAddress(), 13, OptionalText.joined(TRUE, OptionalText.prefixed(NegationOperator.negate((ValueCell) data3._x), Strings.DEPENDS_ON.format(new String[] {Strings.AIS_MULTICAST.format(new String[0])}))));
        errorText.include(PanelFactory.addSectionHeader(endPointPanel, 14, Strings.THRESHOLDS_SECTION, 6));
        // Thresholds 0 to Integer.MAX_VALUE, eleven columns wide since log10(2147483647) is about
        // 9.33.
        errorText.include(addNumberRow(endPointPanel, Strings.NEAR_END_LOSS_THRESHOLD, dotrow_SEL2, endpoint_INFO_HAND2.nearEndFrameLossThreshold(), 15, 0, Integer.MAX_VALUE, Strings.LOSS_UNIT, bo15));
        errorText.include(addNumberRow(endPointPanel, Strings.FAR_END_LOSS_THRESHOLD, dotrow_SEL2, endpoint_INFO_HAND2.farEndFrameLossThreshold(), 16, 0, Integer.MAX_VALUE, Strings.LOSS_UNIT, bo15));
        errorText.include(addNumberRow(endPointPanel, Strings.FRAME_DELAY_THRESHOLD, dotrow_SEL2, endpoint_INFO_HAND2.frameDelayThreshold(), 17, 0, Integer.MAX_VALUE, Strings.DELAY_UNIT, bo15));
        // MacValidityCheck gets the whole client MAC pair and is derived from its cell.
        ValueCell valueSource = DerivedPublisher.of(new MacValidityCheck(cfmDomainPanel2, data4), (Stateful) data4._y);
        MacAddressField field2 = (MacAddressField) data4._x;
        ValueCell RULE_SRC2 = NegationOperator.negate((ValueCell) data2._x);
        ValueCell RESULT_SRC2 = NegationOperator.negate(OptionalText.rendered(bo15));
        // FirstElement.ofArray is given four cells in a fixed order: AIS capability off, bo15 not
        // rendered, multicast on, then MAC validity.
        field2.setEditableSource(FirstElement.ofArray(new ValueCell[] {RULE_SRC2, RESULT_SRC2, (ValueCell) data3._x, valueSource}));
        errorText.include((LabeledWidget) data4._x);
        // Both sections refresh after their last include, so their first state reaches every
        // included widget.
        errorText.refresh();
        fieldGroupPanel.refresh();
        JPanel addFormPair = PanelFactory.createWestPanel(PanelFactory.createNorthPanel((Component) endPointPanel));
        addFormPair.setBorder(PanelFactory.createEmptyMarginBorder());
        // The end-point form is shown under the end-point list card name.
        cardSwitcher.add(new JScrollPane(addFormPair), CfmNodeType.maintEndPointList.cardName());
        final ValueCell bo16 = bo13;
        final ValueCell bo17 = bo15;
        final ValueCell bo18 = bo14;
        final Scope scope6 = scope5;
        final CfmDomainPanel cfmDomainPanel7 = cfmDomainPanel2;
        // Association form; bo17 governs the CCM application and CCI rows held by the section.
        JPanel maPanel = PanelFactory.createGridBagPanel();
        JPanel maTabPanel = PanelFactory.createBorderPanel();
        ScrollablePanel maTabPanel2 = new ScrollablePanel();
        maTabPanel2.setLayout(new BorderLayout());
        maTabPanel.setBorder(PanelFactory.createEmptyMarginBorder());
        ConditionalSection fieldPanel = new ConditionalSection(bo17, maPanel);
        CeOamTables.DomainAssociation domain_assoc_INFO_HAND2 = EthernetOamFactory.loadDomainAssociation(scope6);
        // First association row whose instance column matches the wrapped selection.
        IndexedRowReference rowidx2 = new IndexedRowReference(RowFilters.filter(domain_assoc_INFO_HAND2, domain_assoc_INFO_HAND2.instance(), bo18), 0);
        CeOamTables.Domain domain_INFO_HAND32 = EthernetOamFactory.loadDomain(scope6);
        // Domain rows whose index equals the selected association's MD index.
        Table maid_Handler2 = RowFilters.filter(domain_INFO_HAND32, domain_INFO_HAND32.index(), new CellPublisher(rowidx2, domain_assoc_INFO_HAND2.mdIndex()));
        // True when that domain's format is none, read from row 0.
        ValueCell expression3 = AllEqualCondition.matchesConstant(CfmMdFormat.none, new CellPublisher(maid_Handler2, 0, domain_INFO_HAND32.format()));
        int row_NO = 0;
        int fieldLabel = ColumnInfo.maxLength(domain_assoc_INFO_HAND2.name());
        // Name editors follow the domain: format none selects the set with ICC, any other format
        // the set without it; the choice is cached.
        ValueCell RESOLVER = PublisherHelpers.cached(Conditionals.matchValue(expression3, maNameEditorsWithIcc(), maNameEditors()));
        CardSwitcher2 maTypeSwitcher = new CardSwitcher2(RESOLVER, new CellPublisher(rowidx2, domain_assoc_INFO_HAND2.format()), new CellPublisher(rowidx2, domain_assoc_INFO_HAND2.name()), fieldLabel);
        // The switcher is filled with the set that includes ICC, so every MA format has an editor
        // registered.
        populateMapping(maTypeSwitcher, maNameEditorsWithIcc());
        // Same row counter scheme as the domain form.
        if (!BrandingConfig.isRestrictedMode()) {
            row_NO++;
            addNumberRow(maPanel, Strings.INDEX, rowidx2, domain_assoc_INFO_HAND2.index(), 0, 0, 1000, null, bo16);
        }
        Pair pair2 = maTypeSwitcher.createView(Strings.NAME, bo16);
        PanelFactory.addFormPair(maPanel, PanelFactory.createWestPanel((Component) pair2._x), (JComponent) pair2._y, row_NO++);
        JLabel refreshButton = new JLabel(Strings.NAME_WARNING.format(new String[0]), Icons.WARNING.icon(), 10);
        WarningRow toolBar = new WarningRow();
        JLabel refreshComponent = new JLabel();
        // WarningRow shows the warning label driven by DomainAssociationCheck, which gets the
        // domain rows, the association row, bo17 and both tables, and is derived from the first
        // three.
        toolBar.bind(DerivedPublisher.of(new DomainAssociationCheck(cfmDomainPanel7, maid_Handler2, rowidx2, bo17, domain_INFO_HAND32, domain_assoc_INFO_HAND2), maid_Handler2, rowidx2, bo17), maPanel, new Component[]{refreshComponent, refreshButton});
        PanelFactory.addFormPair(maPanel, refreshComponent, refreshButton, row_NO++);
        // The ICC and UMC parts of the MEG ID are paired: each field's value source is built from
        // the other part's column, through NameValidator for the ICC field and
        // NonEmptyStringPredicate for the UMC field.
        LabeledCharField MaidFieldSection = createMegIdField(Strings.MEG_ID_ICC, rowidx2, domain_assoc_INFO_HAND2.megIdIcc(), cfmDomainPanel7.buildVisibilityPublisher(rowidx2, domain_assoc_INFO_HAND2.megIdUmc(), new NameValidator()), LabeledCharField.validChars, bo16);
        LabeledCharField lastField = createMegIdField(Strings.MEG_ID_UMC, rowidx2, domain_assoc_INFO_HAND2.megIdUmc(), cfmDomainPanel7.buildVisibilityPublisher(rowidx2, domain_assoc_INFO_HAND2.megIdIcc(), new NonEmptyStringPredicate()), LabeledCharField.validChars, bo16);
        // Both parts share one form row: ICC editor, UMC label, UMC editor.
        PanelFactory.addFormPair(maPanel, MaidFieldSection.getLabel(), PanelFactory.createRowPanelWithGaps(MaidFieldSection.getEditorComponent(), lastField.getLabel(), PanelFactory.createCenterPanel(lastField.getEditorComponent())), row_NO++);
        addCheckBox(maPanel, rowidx2, domain_assoc_INFO_HAND2.eclipseZeroPaddingModeEnable(), row_NO++, Strings.ZERO_PADDING, bo16);
        // VLAN 0 to 4094.
        addNumberRow(maPanel, Strings.VLAN, rowidx2, domain_assoc_INFO_HAND2.primaryVlanId(), row_NO++, 0, 4094, null, bo16);
        // CCM application choices built by zipNand from every CcmApplication value and the
        // constant protection.
        ValueCell enabledPublisher3 = PublisherOps.zipNand(ConstantPublisher.ofSequence(CcmApplication.typeInfo.values()), ConstantPublisher.of(CcmApplication.protection));
        fieldPanel.include(addComboRow(maPanel, rowidx2, domain_assoc_INFO_HAND2.ccmApplication(), row_NO++, Strings.CCM_APPLICATION, enabledPublisher3, bo16));
        ValueCell enabledPublisher4 = OptionalText.rendered(bo17);
        ComboField mhfComboBox = addComboRow(maPanel, rowidx2, domain_assoc_INFO_HAND2.mhfCreation(), row_NO++, Strings.MHF_CREATION, ConstantPublisher.ofSequence(CfmMdMhfCreationType.CFM_MD_MHF_CREATION_TYPE.values()), bo16);
        // The renderer gets enabledPublisher4, the inherited-value text, the domains tab label and
        // DEFER; the permission renderer below gets Defer in the same place.
        mhfComboBox.setRenderer(new StateCellRenderer(cfmDomainPanel7, enabledPublisher4, Strings.INHERITED_VALUE, Strings.DOMAINS_TAB, CfmMdMhfCreationType.DEFER));
        ComboField idPermissionComboBox = addComboRow(maPanel, rowidx2, domain_assoc_INFO_HAND2.idPermission(), row_NO++, Strings.ID_PERMISSION, ConstantPublisher.ofSequence(CfmMdMhfIdPermission.descriptor.values()), bo16);
        idPermissionComboBox.setRenderer(new StateCellRenderer(cfmDomainPanel7, enabledPublisher4, Strings.INHERITED_VALUE, Strings.DOMAINS_TAB, CfmMdMhfIdPermission.Defer));
        CardBinder bindingManager = new CardBinder();
        // Both combos are repainted through RepaintPair when the card binder sees
        // enabledPublisher4, so their rendering follows it.
        bindingManager.attach(enabledPublisher4, maTabPanel, new RepaintPair(cfmDomainPanel7, mhfComboBox, idPermissionComboBox));
        // In restricted mode Freq_300Hz and Disabled are taken out of the interval choices;
        // otherwise the empty mask keeps every value.
        List ccInterval_MASK = BrandingConfig.isRestrictedMode()
                ? Arrays.asList(new CcmInterval[] {CcmInterval.Freq_300Hz, CcmInterval.Disabled})
                : new ArrayList<>();
        // subtract runs over a new list copied from valueList.
        ValueCell RULE_SRC3 = ConstantPublisher.of(PublisherOps.subtract(new ArrayList(CcmInterval.descriptor.valueList()), ccInterval_MASK));
        fieldPanel.include((LabeledWidget) addCheckBox(maPanel, rowidx2, domain_assoc_INFO_HAND2.cciEnabled(), row_NO++, Strings.MA_CCI_ENABLED, bo17)._y);
        // Last association row, placed without incrementing.
        addComboRow(maPanel, rowidx2, domain_assoc_INFO_HAND2.ccmInterval(), row_NO, Strings.CCM_INTERVAL, RULE_SRC3, bo16);
        fieldPanel.refresh();
        maTabPanel.setBorder(PanelFactory.createEmptyMarginBorder());
        maTabPanel.add(PanelFactory.createNorthPanel((Component) maPanel), "North");
        cardSwitcher.add(new JScrollPane(maTabPanel), CfmNodeType.domainAssociation.cardName());
        domainTree.tree().setShowsRootHandles(false);
        // Tree panel and cards side by side with weight 0.1, keyed in the scope by the shared
        // marker.
        WeightedSplitPane weightedSplitPane = new WeightedSplitPane(scope2.keyFor(CONTEXT_KEY), 1, false, tabPanel, cardSwitcher, 0.1d);
        tabsPane.addTab(string_DOMAIN, weightedSplitPane);
        String string_SERVICE = Strings.VLANS_TAB.format(new String[0]);
        // The VLANs table uses the availability state for all three of its bound states.
        ValueCell RULE_SRC4 = portroleSource;
        ChannelPanel v4 = new ChannelPanel(new VlanIdAllocator(this), ChannelPanel.createDefault(), DisplayOptions.defaults().compact());
        // VLAN table of the scope, filtered by a ZeroOneMatcher on the VLAN id column.
        ChoosableTable v5 = FilteredTable2.of(vlanTable(scope), new ZeroOneMatcher(CfmDefinitions.VLAN_ID));
        v4.addSpec(ColumnKey.INSTANCE);
        // VLAN column 1 to 4094, inserted at position 2.
        v4.addItemAt(new NumericColumn(Strings.VLAN.format(new String[0]), CfmDefinitions.VLAN_ID, 1, 4094), 2);
        v4.addColumn(new CharsetTextField(Strings.MEMBERS, CfmDefinitions.MEMBERS, false, 1, 4094));
        v4.bindFull(v5, RULE_SRC4, RULE_SRC4, RULE_SRC4, new AlwaysAppliesFilter());
        tabsPane.addTab(string_SERVICE, v4.getEditorComponent());
        String string_DEFAULTS = Strings.DEFAULTS_TAB.format(new String[0]);
        Scope scope7 = scope;
        JPanel v11 = PanelFactory.createBorderPanel();
        v11.setBorder(PanelFactory.createEmptyMarginBorder());
        JPanel v13 = PanelFactory.createGridBagPanel();
        Class class_CfgDot1AGCfmDefaultMaintDomainCfg = defaultMaintDomainClass;
        if (class_CfgDot1AGCfmDefaultMaintDomainCfg == null) {
            class_CfgDot1AGCfmDefaultMaintDomainCfg = new Tables.Dot1AGCfmDefaultMaintDomainCfg[0].getClass().getComponentType();
            defaultMaintDomainClass = class_CfgDot1AGCfmDefaultMaintDomainCfg;
        }
        // The defaults tab edits the default maintenance domain configuration rows of the scope.
        Tables.Dot1AGCfmDefaultMaintDomainCfg rowref5 = (Tables.Dot1AGCfmDefaultMaintDomainCfg) scope7.columns(class_CfgDot1AGCfmDefaultMaintDomainCfg);
        ValueCell source_PUBLISHER4 = lookupRoot(scope7);
        ValueCell dotrow_SRC3 = buildPublisher(scope7);
        // Values given to each new default row: level NotConfigured, MHF creation DEFER, id
        // permission Defer and members "1".
        RowValues row_INFO = new RowValues();
        row_INFO.setValue(rowref5.level(), ClientMEGLevel.NotConfigured);
        row_INFO.setValue(rowref5.mhfCreation(), CfmMdMhfCreationType.DEFER);
        row_INFO.setValue(rowref5.idPermission(), CfmMdMhfIdPermission.Defer);
        row_INFO.setValue(rowref5.members(), "1");
        // AlarmPublisherSource carries those row values into the table panel.
        ChannelPanel log = new ChannelPanel(new AlarmPublisherSource(row_INFO), ChannelPanel.createDefault());
        log.addEntry(source_PUBLISHER4);
        log.addColumn(new CharsetTextField(Strings.MEMBERS, rowref5.members(), false, 0, 4094));
        log.addColumn(new ChoiceColumn(Strings.LEVEL.format(new String[0]), rowref5.level(), ConstantPublisher.ofSequence(ClientMEGLevel.descriptor.values())));
        log.addColumn(new ChoiceColumn(Strings.MHF_CREATION.format(new String[0]), rowref5.mhfCreation(), PublisherOps.withConstant(ConstantPublisher.ofSequence(CfmMdMhfCreationType.CFM_MD_MHF_CREATION_TYPE.values()), CfmMdMhfCreationType.DEFER)));
        // withConstant is applied twice with Defer on the permission choices.
        log.addColumn(new ChoiceColumn(Strings.ID_PERMISSION.format(new String[0]), rowref5.idPermission(), PublisherOps.withConstant(PublisherOps.withConstant(ConstantPublisher.ofSequence(CfmMdMhfIdPermission.descriptor.values()), CfmMdMhfIdPermission.Defer), CfmMdMhfIdPermission.Defer)));
        // The shown rows are filtered by KeyedTextProperty on members with "1", the same members
        // value new rows get; the three states come from this scope's availability.
        log.bindFull(FilteredTable2.of(rowref5, new KeyedTextProperty(rowref5.members(), "1")), dotrow_SRC3, dotrow_SRC3, dotrow_SRC3, new AlwaysAppliesFilter());
        // A status cell with the defaults header is stacked above the table.
        v11.add(PanelFactory.createNorthCenterStack((Component) StatusCell.create(Strings.DEFAULTS_HEADER.format(new String[0])), (Component) log.getEditorComponent()));
        JPanel containerPanel = PanelFactory.createBorderPanel();
        containerPanel.add(PanelFactory.createWestPanel(v13), "West");
        v11.add(containerPanel, "North");
        tabsPane.addTab(string_DEFAULTS, v11);
        // Summary tab built by MipsPanel for the same scope.
        tabsPane.addTab(Strings.SUMMARY_TAB.format(new String[0]), new MipsPanel(scope).getPanel());
        // The VLANs tab is hidden whenever the root flag is false.
        tabsPane.bindTabHidden(Strings.VLANS_TAB.format(new String[0]), NegationOperator.negate(oam_ROOT));
        // Each tooltip switches between two texts by the root flag.
        tabsPane.bindTabTooltip(Strings.DOMAINS_TAB.format(new String[0]), Conditionals.choose(oam_ROOT, Strings.DOMAINS_TAB_TOOLTIP.format(new String[0]), Strings.DOMAINS_TAB.format(new String[0])));
        tabsPane.bindTabTooltip(Strings.VLANS_TAB.format(new String[0]), Conditionals.choose(oam_ROOT, Strings.VLANS_TAB_TOOLTIP.format(new String[0]), Strings.VLANS_TAB_DISABLED_TOOLTIP.format(new String[0])));
        tabsPane.bindTabTooltip(Strings.DEFAULTS_TAB.format(new String[0]), Conditionals.choose(oam_ROOT, Strings.MHF_CREATION.format(new String[0]), Strings.MHF_CREATION.format(new String[0])));
        // Root layout: header north, tabs in the centre, empty margin around.
        rootComponent = PanelFactory.createBorderPanel();
        rootComponent.add(PanelFactory.createNorthPanel((Component) headerPanel), "North");
        rootComponent.add(tabsPane, "Center");
        rootComponent.setBorder(PanelFactory.createEmptyMarginBorder());
        // Restored last so the saved selection can match any of the tabs added above.
        tabsPane.restoreSelection();
    }

    public static ValueCell buildPublisher(Scope scope)
    {
        // CFM-enabled scalar prefixed with a depends-on message naming the CFM-enabled label,
        // joined with the OAM license state from FieldPublisherFactory.
        return OptionalText.joined(OptionalText.prefixed(scope.scalarAll(CfmDefinitions.CFM_ENABLED), Strings.DEPENDS_ON.withArgument(Strings.CFM_ENABLED_LABEL).format(new String[0])), new FieldPublisherFactory(scope).forLicense(FeatureLicenseKind.ETHERNET_OAM));
    }

    public static void bindCardSwitching(CardLayout layout, JPanel panel, ValueCell source)
    {
        // A new CardBinder per call attaches TabSwitchHandler, which is given the source, layout
        // and panel to switch cards.
        CardBinder bindingManager = new CardBinder();
        bindingManager.attach(source, panel, new TabSwitchHandler(source, layout, panel));
    }

    public static ValueCell wrapFirst(ValueCell bo)
    {
        DerivedPublisher value;
        // RowGetter derives the value from bo, which is also listed as the only source.
        return value = new DerivedPublisher(new RowGetter(bo), bo);
    }

    public static ValueCell wrapSecond(ValueCell bo)
    {
        DerivedPublisher value;
        // Same pattern as wrapFirst, with ChildRowGetter deriving the value.
        return value = new DerivedPublisher(new ChildRowGetter(bo), bo);
    }

    public static ValueCell buildGuardedPublisher(Scope scope)
    {
        ValueCell guard;
        // When the ports or the available set cannot be combined, an invalid port group is
        // published instead of nothing.
        // Read from the comment above: orElse(combine(ports, available), invalid) written as one
        // operation over the two cells (AvailablePortChoices).
        ValueCell ports = portSource(scope);
        ValueCell available = EthernetOamFactory.loadFrameLossStats(scope);
        // Both cells are also listed as sources, so the choices are derived from either.
        return guard = OperationNode.of(new AvailablePortChoices(ports, available), ports, available);
    }

    private static ValueCell portSource(Scope scope)
    {
        // Fallback ports of the scope; StatusWrapOperation derives the status-wrapped list from
        // them.
        ValueCell ZERO = EthernetPortPublishers.fallbackPorts(scope);
        // Plain ports are wrapped with their status and merged with tagged ports into one source.
        // merge read as concatPublishers (the filter cell first, then the list it filters); tagged
        // read as createAll, the sorted port groups of the scope.
        return PublisherOps.concatPublishers(DerivedPublisher.of(new StatusWrapOperation(ZERO), ZERO), TagPublishers.createAll(scope));
    }

    public static RowReference selectRow(ValueCell bo, Table table)
    {
        // Index 0 of the table rows whose INSTANCE column matches bo.
        return new IndexedRowReference(RowFilters.filter(table, ColumnKey.INSTANCE, bo), 0);
    }

    private static Pair addAddressRow(JPanel parent, LabelFormatter ENABLED, RowReference id, Checkable name, int row, ValueCell visible)
    {
        // Cell of the MAC column of the referenced row; the pair holds the field in _x and this
        // cell in _y.
        CellPublisher enabled = new CellPublisher(id, name);
        return Pair.create(addAddressField(parent, ENABLED, name, row, visible, enabled), enabled);
    }

    private static LabeledCharField createMegIdField(LabelFormatter label, RowReference rowref, Checkable column, ValueCell filtered_SRC, List enabled, ValueCell id_SRC)
    {
        // Cell of the MEG ID column; the field edits it as a string through ByteStringConverter.
        CellPublisher z = new CellPublisher(rowref, column);
        List options = enabled;
        ValueCell filtered_SRC2 = filtered_SRC;
        ValueCell VISIBLE = id_SRC;
        // Width from the column's maximum length, allowed characters from the given list.
        LabeledCharField megIdField = new LabeledCharField(ColumnInfo.maxLength(column), label.formatPlain(new String[0]), options);
        megIdField.setValueSource(filtered_SRC2);
        megIdField.setFormatter(new EmptyStringFilter());
        // The value cell is converted, and visibility is the rendered form of id_SRC.
        megIdField.setSources(new ConvertedPublisher(z, new ByteStringConverter()), OptionalText.rendered(VISIBLE));
        megIdField.fitColumns();
        return megIdField;
    }

    public static MacAddressField addAddressField(JPanel parent, LabelFormatter label, Checkable name, int row2, ValueCell filtered_SRC, ValueCell id_SRC)
    {
        int height = 58;
        ValueCell DATA = filtered_SRC;
        ValueCell VISIBLE = id_SRC;
        int row = row2;
        Checkable name2 = name;
        LabelFormatter label2 = label;
        JPanel parent2 = parent;
        // MAC field over the given column, using ':' as separator.
        MacAddressField numericField = new MacAddressField(name2, label2, ':', true);
        numericField.bind(VISIBLE, DATA);
        PanelFactory.addFormPair(parent2, numericField.caption(), numericField.field(), row);
        return numericField;
    }

    // Both MEG ID parts together must stay below 45 bytes unless the flag is set or the domain has no name.
    public static boolean isAllowed(boolean enabled, CfmMdFormat type_INFO, ByteArrayKey byteArrayKey, ByteArrayKey byteArrayKey2)
    {
        // Sum of both key lengths: 20 + 24 = 44 passes, while 20 + 25 = 45 passes only when
        // enabled is true or the format is none.
        int i = byteArrayKey2.getBytes().length + byteArrayKey.getBytes().length;
        return enabled || type_INFO == CfmMdFormat.none || i < 45;
    }

    private ValueCell buildVisibilityPublisher(RowReference row, Checkable name, ObjectFilter protectionRouteMap)
    {
        // Cell of the given column; ConditionalOperation applies the filter to its value, and the
        // result is derived from that cell.
        CellPublisher visibility = new CellPublisher(row, name);
        return DerivedPublisher.of(new ConditionalOperation(this, visibility, protectionRouteMap), visibility);
    }

    private static void populateMapping(CardSwitcher2 dest, Map singleores)
    {
        // Each key is a format value and each value its editor; the HashMap gives the entries no
        // fixed order.
        for (Map.Entry entry : (Set<Map.Entry>) singleores.entrySet()) {
            dest.addItem((EnumBase) entry.getKey(), (FieldCodec) entry.getValue());
        }
    }

    private static Map maNameEditors()
    {
        // Four MA formats: PRIMARY_VID, STRING, UNSIGNED_INTEGER and RFC_2865_VPN_ID; the text
        // editor takes MA_NAME's max length.
        HashMap fields = new HashMap<>();
        int signature = CfmDefinitions.MA_NAME.maxLength();
        fields.put(CfmMaFormat.PRIMARY_VID, new NumberFieldCodec());
        fields.put(CfmMaFormat.STRING, new TextEditor(false, signature));
        fields.put(CfmMaFormat.UNSIGNED_INTEGER, new UnsignedIntEditor());
        fields.put(CfmMaFormat.RFC_2865_VPN_ID, new VpnIdEditor());
        return fields;
    }

    public static Map maNameEditorsWithIcc()
    {
        // A new map from maNameEditors, so adding ICC never changes a map handed out earlier.
        Map fields = maNameEditors();
        int signature = CfmDefinitions.MA_NAME.maxLength();
        fields.put(CfmMaFormat.ICC, new TextEditor(true, signature));
        return fields;
    }

    public static ExtendedRows vlanTable(Scope scope)
    {
        // VLAN id and members columns across the whole scope.
        return scope.tableAll(new ObjectDef[] {CfmDefinitions.VLAN_ID, CfmDefinitions.MEMBERS});
    }

    public static Map mdNameEditors()
    {
        int nonIcc = CfmDefinitions.MD_NAME.maxLength();
        HashMap fields = new HashMap<>();
        // macAddrUnit uses a SeparatedHexEditor with ':' separators; the three text-like formats
        // are limited to MD_NAME's max length.
        fields.put(CfmMdFormat.macAddrUnit, new SeparatedHexEditor(8, ':', true, true));
        fields.put(CfmMdFormat.none, new TextEditor(true, nonIcc));
        fields.put(CfmMdFormat.string, new TextEditor(false, nonIcc));
        fields.put(CfmMdFormat.dnsLike, new DnsNameEditor(nonIcc));
        return fields;
    }

    private static ValueCell requires(LabelFormatter label, ValueCell visible_SRC)
    {
        // The message is DEPENDS_ON formatted with the label's own text.
        return OptionalText.prefixed(visible_SRC, Strings.DEPENDS_ON.format(new String[] {label.format(new String[0])}));
    }

    private static Pair addCheckBox(JPanel parent, RowReference id, Checkable name, int row, LabelFormatter label, ValueCell visible)
    {
        // Same as addCheckBoxWithDefault with an empty extra source.
        return addCheckBoxWithDefault(parent, id, name, row, label, visible, ConstantPublisher.EMPTY);
    }

    private static Pair addCheckBoxWithDefault(JPanel parent, RowReference id, Checkable name, int row, LabelFormatter label, ValueCell visible, ValueCell disabled_SRC)
    {
        // Returns the cell in _x and the check box in _y, the reverse of addAddressRow's order.
        CellPublisher enabled = new CellPublisher(id, name);
        CheckField checkBox = new CheckField((String) null, (String) null);
        checkBox.setText(label.format(new String[0]), null);
        // Cell, then rendered visibility, converted visibility and the extra source.
        checkBox.bindAll(enabled, OptionalText.rendered(visible), OptionalText.converted(visible), disabled_SRC);
        PanelFactory.addFormPair(parent, checkBox.caption(), checkBox.field(), row);
        return Pair.create(enabled, checkBox);
    }

    private static ComboField addComboRow(JPanel frame, RowReference LABEL, Checkable VALUE, int row, LabelFormatter DATA, ValueCell VISIBLE, ValueCell name)
    {
        // Cell of the given column, placed at column 0 of the row.
        return addCombo(frame, new CellPublisher(LABEL, VALUE), 0, row, DATA, VISIBLE, name);
    }

    public static ComboField addCombo(JPanel parent, ValueCell DATA, int row2, int row, LabelFormatter name, ValueCell visible, ValueCell id_SRC)
    {
        ComboField comboBox = new ComboField(name);
        // Choices from visible, value from DATA, options from id_SRC, and the enabled flag fixed
        // to true.
        comboBox.configure(comboBox.buildArgs(visible, DATA).withEntry(comboBox.optionsKey, id_SRC).withEntry(comboBox.enabledKey, DisplayFlags.box(true)));
        // Column 0 of the given row, spanning one column.
        PanelFactory.addFormRow(parent, comboBox.caption(), comboBox.field(), 0, row, 1);
        return comboBox;
    }

    private static NumberField addNumberRow(JPanel parent, LabelFormatter title, RowReference keys, Checkable identifier, int index, int delta, int count, LabelFormatter group, ValueCell context)
    {
        // Reads and writes the column of the referenced row with a minimum of 0.
        return addNumberField(parent, title, new CellPublisher(keys, identifier), index, 0, count, group, context);
    }

    public static NumberField addNumberField(JPanel parent, LabelFormatter text, ValueCell visible, int height, int scale, int rowidx, LabelFormatter length, ValueCell value_SRC)
    {
        // Step is 1 unless the unit is the scaled one.
        int valueBase = 1;
        // Values in the scaled unit are edited in the base unit at ten times the value.
        if (Strings.SCALED_UNIT.equals(length)) {
            // Range 0 to 100 in the scaled unit becomes 0 to 1000 in the base unit with step 10,
            // and the cell is scaled by 10.
            valueBase = 10;
            scale *= 10;
            rowidx *= 10;
            ValueCell RULE_PRICE = Operations.scaleByFactor(visible, new Decimal(10.0d));
            length = Strings.BASE_UNIT;
            visible = RULE_PRICE;
        }
        NumberField numericField = new NumberField(text, null, 0);
        if (length != null) {
            numericField.setUnit(length);
            PanelFactory.addFormPair(parent, numericField.caption(), numericField.fieldWithUnit(), height);
        } else {
            PanelFactory.addFormPair(parent, numericField.caption(), numericField.field(), height);
        }
        // Width is the digit count of the max plus one: 4094 gives floor(3.61 + 2) = 5, 7 gives 2,
        // and a max of 0 or less counts as 1, giving 2.
        numericField.setColumns((int) Math.floor(MathUtil.log10(Math.max(1, rowidx)) + 2.0d));
        // Minimum, maximum, step, then the value cell and the options state.
        numericField.configureWithInts(scale, rowidx, valueBase, visible, value_SRC);
        return numericField;
    }

    public final JComponent getRootComponent()
    {
        // Built once in the constructor; every call returns the same component.
        return rootComponent;
    }

    /**
     * True while the CFM configuration of the scope is still being loaded.
     */
    public static ValueCell loading(Scope scope)
    {
        return scope.scalarAll(CFM_LOADING);
    }

    public static ValueCell lookupRoot(Scope scope)
    {
        // Read from the enclosing scope rather than the given one.
        return scope.enclosing().scalarAll(CfmDefinitions.CFM_ROOT);
    }

    public static ValueCell buildCombinedPublisher(Scope scope)
    {
        ValueCell bo;
        // Availability joined with the root requirement, the same pair of states the domain form
        // joins.
        return OptionalText.joined(bo = buildPublisher(scope), requires(Strings.OAM_LABEL, lookupRoot(scope)));
    }

    public final HelpTopic getTopicSource()
    {
        // Returns the topic passed to the constructor.
        return help;
    }
}
