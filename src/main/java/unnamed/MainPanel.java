/*
 * Builds a source's settings screen as a tabbed Swing panel whose widgets are bound to reactive
 * value cells read from a Scope. The constructor first derives cells from licenses and the stored
 * mode; offPublisher gates most editing. It then builds the two access tables through
 * buildAddressRow and lays out the status, source, SNMP, bottom and target sections. Tabs are
 * added last, some only for user or admin sessions. Several operator and listener objects receive
 * `this` during construction, and the package-visible static helpers at the end take the panel as
 * an explicit argument instead of using instance state.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import portal.help.TopicPanel;
import portal.help.HelpTopic;
import portal.publishers.Checkable;
import portal.publishers.ComputedPublisher;
import portal.publishers.Conditional;
import portal.publishers.ConstantPublisher;
import portal.publishers.CombinedTable;
import portal.publishers.FilteredTable;
import portal.publishers.OverlayTable;
import portal.publishers.SortedTable2;
import portal.publishers.ConstantBinding;
import portal.publishers.MinSizeCondition;
import portal.publishers.TableDefinition;
import portal.publishers.ColumnCondition;
import portal.publishers.FilteredTable2;
import portal.publishers.ChoosableTable;
import portal.publishers.ValueList;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.Publisher;
import portal.publishers.ValueCell;
import portal.publishers.RowPublishers;
import portal.publishers.RowSource;
import portal.publishers.Source;
import portal.publishers.Subscribable;
import portal.publishers.NoopCallback;
import portal.publishers.Table;
import syviza.definition.Tables;
import portal.publishers.RowValues;
import portal.publishers.ValueRow;
import portal.status.ip.CidrAddress;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.GroupEditor;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ListenerBinder;
import portal.ui.widgets.NumberField;
import portal.ui.widgets.OptionSelector;
import portal.ui.widgets.VisibilityBinder;
import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.Constraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.SectionPanel;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.ObjectDef;
import syviza.definition.Fields;

/**
 * Settings panel of a source: status, SNMP, access lists, targets and groups, shown in tabs.
 */
public final class MainPanel implements PanelProvider {

    /**
     * Single static instance passed as the key to context.memoryScalar for statusPublisher, so
     * every MainPanel passes the same key object.
     */
    private static final EmptyMarker sharedLookup =
            new EmptyMarker();

    /**
     * Static object handed to every HelpTabbedPane this class creates, so all instances share it.
     */
    private static final Object lock = new Object();

    /**
     * Scope given to the constructor; every field, table and scalar cell below is read from it or
     * from its root.
     */
    private Scope context;

    /**
     * Root component returned by getPanel; the tab pane is added to it without a constraint, so
     * BorderLayout puts it in the center. Several binders also attach to it.
     */
    private final JPanel mainPanel = new JPanel( new BorderLayout() );

    /**
     * Status section holding the mode selector, the two notice labels and a width spacer; it is
     * shown on the main tab.
     */
    private final SectionPanel leftPanel = new SectionPanel( new FormLayout() );

    /**
     * Source section holding the name field, the source-hosts grid and the hint; updateVisibility
     * shows it only when its first argument is true.
     */
    private final SectionPanel middlePanel = new SectionPanel( new FormLayout() );

    /**
     * Holds the select checkbox and the footer notice; updateVisibility shows it only when its
     * second argument is true.
     */
    private final JPanel bottomPanel = PanelFactory.createGridBagPanel();

    /**
     * Holds the SNMP version combo and its notice; its visibility follows the first argument of
     * updateVisibility.
     */
    private final SectionPanel snmpPanel = new SectionPanel( new FormLayout() );

    /**
     * Holds the target grid and the port combo; it is the only content of the targets tab.
     */
    private final SectionPanel rightPanel = new SectionPanel( new FormLayout() );

    /**
     * Mode selector; each SecurityMode option is added with its own reason or license cell in the
     * constructor.
     */
    private OptionSelector sourceWidget;

    /**
     * Bound to SOURCE_NAME, with editing gated by offPublisher.
     */
    private final CheckBoxField nameField = new CheckBoxField( Strings.NAME_LABEL.text( new String[0] ),  "" );

    /**
     * Offers the options chosen by the `protocol` cell and stores the choice in PROTOCOL_OPTION.
     */
    private ComboWidget portField;

    /**
     * Package-visible because shouldApply compares its selected item with a cell value.
     */
    ComboWidget versionWidget;

    /**
     * Package-visible because applyValue toggles its visibility.
     */
    JLabel versionLabel;

    /**
     * Status grid model; its panel is hidden or shown by updateVisibility, so it must be assigned
     * before the first call to that method.
     */
    private StatusPanelModel statusWidget;

    /**
     * Grid of SOURCE_HOSTS rows in natural order.
     */
    private ResultGrid inputWidget;
    /**
     * Grid of TARGET_HOST and TARGET_RULE rows.
     */
    private ResultGrid outputWidget;

    /**
     * Shown through binder only while the sorted host table has a nonzero count.
     */
    private JLabel hintLabel;

    /**
     * In-memory flag, initially false, listed as a source of the mode selector's enabling
     * listener.
     */
    ValueCell statusPublisher;

    /**
     * Raw list of Subscribable items; updateVisibility casts it back and attaches each entry when
     * its first argument is true.
     */
    private List subscriptions = new ArrayList<>();

    /**
     * Static column key shared by all instances; it identifies the cell rule on the hosts overlay
     * and the checked column of the hosts grid.
     */
    private static Checkable defaultListener = new NamedColumn( false );

    /**
     * Ties the hint label's visibility to the host count.
     */
    private final VisibilityBinder binder =
            new VisibilityBinder();

    /**
     * Starts as a constant false cell and is replaced in the constructor by the SECURE_MANAGEMENT
     * license flag.
     */
    private ValueCell enabledPublisher = new ConstantPublisher( Boolean.FALSE, (byte) 0 );
    /**
     * Placeholder replaced in the constructor by the FIPS 140-2 license flag.
     */
    private ValueCell onPublisher = ConstantPublisher.UNSET;
    /**
     * Placeholder replaced in the constructor by the mode-dependent license gate that most editors
     * use as their enabled condition.
     */
    private ValueCell offPublisher = ConstantPublisher.UNSET;

    /**
     * Editor for CHECK_GROUPS and, below it, an editor for RULE_GROUPS; both are enabled by the
     * same mode restriction.
     */
    private final GroupEditor leftGroup = new GroupEditor( Strings.CHECK_GROUP_TITLE );
    private final GroupEditor rightGroup = new GroupEditor( Strings.RULE_GROUP_TITLE );

    /**
     * Receives the main, addresses and targets tabs, plus the list, groups and access tabs
     * depending on the session.
     */
    private final HelpTabbedPane tabs;
    /**
     * Access table built from the APP_ACCESS_* fields; it is titled with the product name.
     */
    private final ChannelPanel ipv4Table;
    private final CheckBoxField ipv4Field = new CheckBoxField(
            Strings.ADDRESS_LABEL.text( new String[0] ), (String) null );
    /**
     * Access table built from the SNMP_ACCESS_* fields; it is titled with "SNMP".
     */
    private final ChannelPanel ipv6Table;
    private final CheckBoxField ipv6Field = new CheckBoxField(
            Strings.ADDRESS_LABEL.text( new String[0] ), (String) null );

    /**
     * Holds the two titled access lists and becomes the addresses tab.
     */
    private final JPanel addressPanel = PanelFactory.createGridPanel( 1, 2 );

    /**
     * Its panel becomes a tab only for admin-level user sessions.
     */
    private final SnmpUserPanel accessHandler;

    /**
     * Notice bound through toggleWidget2 to alertsCondition.
     */
    private final JLabel titleLabel = new JLabel(
            Strings.TITLE_NOTICE.text( new String[0] ),  Icons.NOTICE.icon(), SwingConstants.LEFT );
    /**
     * Package-visible notice placed below the mode selector.
     */
    final JLabel subtitleLabel = new JLabel(
            Strings.SUBTITLE_NOTICE.text( new String[0] ),  Icons.NOTICE.icon(), SwingConstants.LEFT );
    /**
     * Footer notice whose visibility toggleWidget ties to FOOTER_OPTION.
     */
    private final JLabel footerLabel = new JLabel(
            Strings.FOOTER_NOTICE.text( new String[0] ),  Icons.NOTICE.icon(), SwingConstants.LEFT );

    /**
     * toggleWidget drives the footer notice and toggleWidget2 drives the title notice;
     * actionWidget is package-visible and carries the mode-change listener on the status section.
     */
    private final VisibilityBinder toggleWidget = new VisibilityBinder();
    private final VisibilityBinder toggleWidget2 = new VisibilityBinder();
    final ListenerBinder actionWidget = new ListenerBinder();
    /**
     * Checkbox for FOOTER_OPTION; its label is set later with setLabel.
     */
    private final CheckBoxField selectWidget = new CheckBoxField( (String) null,  (String) null );

    static {
        new NamedColumn( true );
        new NamedColumn( true );
    }

    /**
     * Constructor for the panel.
     *
     * @param context the current scope
     */
    public MainPanel( Scope context ) {

        // Places the text at the top relative to the icon, so a multi-line notice lines up with
        // the top of its icon.
        this.titleLabel.setVerticalTextPosition( SwingConstants.TOP );
        this.subtitleLabel.setVerticalTextPosition( SwingConstants.TOP );

        this.context = context;
        this.accessHandler = new SnmpUserPanel( context );
        // The tab pane needs the framework from the scope and the shared static lock.
        this.tabs = new HelpTabbedPane( context.getFramework(),  lock );
        // Builds both access tables first; buildAddressRow passes `this` to its operators while
        // fields assigned later in the constructor, such as statusWidget and the publishers, are
        // still null or placeholders.
        this.ipv4Table =
                buildAddressRow( context,
                                 Fields.APP_ACCESS_RESTRICTED,
                                 Fields.APP_ACCESS_ADDRESS,
                                 Fields.APP_ACCESS_PREFIX,
                                 Fields.APP_ACCESS_OPTION,
                                 this.ipv4Field );
        this.ipv6Table =
                buildAddressRow( context,
                                 Fields.SNMP_ACCESS_RESTRICTED,
                                 Fields.SNMP_ACCESS_ADDRESS,
                                 Fields.SNMP_ACCESS_PREFIX,
                                 Fields.SNMP_ACCESS_OPTION,
                                 this.ipv6Field );

        // The list is already empty from its initializer; clearing it here fixes its state before
        // the grid overlay and the status subscription are added.
        this.subscriptions.clear();

        // Whether the user's credentials were accepted here (AccessDeniedAction): false at first.
        this.statusPublisher = context.memoryScalar(
                sharedLookup,  DisplayFlags.box( false ) );
        // Flag cell for the SECURE_MANAGEMENT license; this gate alone enables the hosts table
        // component below.
        this.enabledPublisher = new FieldPublisherFactory( context ).licensedFlag( FeatureLicenseKind.SECURE_MANAGEMENT );
        this.onPublisher = new FieldPublisherFactory( context ).licensedFlag( FeatureLicenseKind.STRONG_SECURITY_FIPS_140_2 );

        // The stored mode cell; most derived conditions in this constructor read it.
        ValueCell modeSource = context.scalarAll( Fields.SOURCE_MODE );

        // Editing is allowed by the feature that matches the current mode
        this.offPublisher =
                Conditional.conditional(
                        AllEqualCondition.matchesConstant(
                                SecurityMode.WPA2,
                                  modeSource ),
                          this.onPublisher,
                        this.enabledPublisher );

        // Enabled only for non-secure modes, with a reason text; both group editors use it as
        // their enabled condition.
        ValueCell modeRestriction = buildLocationSource( modeSource );
        // Combined SNMP version state; it drives the version combo and two listeners.
        ValueCell versionSource = isInUse( context );

        // Overlay over SOURCE_HOSTS that lets the checked column be added as an extra cell rule,
        // keyed by defaultListener.
        OverlayTable filteredRouters = new OverlayTable(
                context.tableAll( new ObjectDef[]{ Fields.SOURCE_HOSTS } ) );
        Table targetTable = context.tableAll(
                new ObjectDef[]{ Fields.TARGET_HOST,  Fields.TARGET_RULE } );
        ValueCell sourceName = context.scalarAll( Fields.SOURCE_NAME );
        // PROTOCOL_OPTION, with PRIMARY supplied as the default.
        ValueCell protocolOption = context.getValue(
                Fields.PROTOCOL_OPTION,  ProtocolOption.PRIMARY );

        // Each tableAll call builds its own table; the lookup and the row set of CHECK_GROUPS feed
        // leftGroup, and the same pair for RULE_GROUPS feeds rightGroup.
        ValueCell checkType = RowPublishers.createLookup(
                context.tableAll( new ObjectDef[]{ Fields.CHECK_GROUPS } ),  Fields.CHECK_GROUPS );
        ValueCell checkRows = RowPublishers.createRowSet(
                context.tableAll( new ObjectDef[]{ Fields.CHECK_GROUPS } ),  Fields.CHECK_GROUPS );
        ValueCell ruleType = RowPublishers.createLookup(
                context.tableAll( new ObjectDef[]{ Fields.RULE_GROUPS } ),  Fields.RULE_GROUPS );
        ValueCell ruleRows = RowPublishers.createRowSet(
                context.tableAll( new ObjectDef[]{ Fields.RULE_GROUPS } ),  Fields.RULE_GROUPS );

        this.leftGroup.bind( checkType,  modeRestriction,  checkRows );
        this.rightGroup.bind( ruleType,  modeRestriction,  ruleRows );

        // Source hosts
        filteredRouters.putCellRule(
                defaultListener, new RouterCheckListener( this ) );

        // Sorting the overlay in natural order gives the grid rows, and the hint condition counts
        // the same sorted view.
        TableDefinition routerEntriesField =
                  new SortedTable2(
                filteredRouters,  ConstantBinding.of( SortedTable2.NATURAL_ORDER ) );

        // The grid gets two enabled conditions: the mode-dependent license gate and a minimum-size
        // condition on the overlay.
        this.inputWidget = new ResultGrid( routerEntriesField );
        this.inputWidget.addEnabledCondition( this.offPublisher );
        // Registering the overlay lets updateVisibility(true) attach it to the root panel.
        this.subscriptions.add(
                  filteredRouters );
        this.inputWidget.addEnabledCondition( new MinSizeCondition(
                filteredRouters ) );
        this.inputWidget.addColumn(
                new ConfigurableTable( Strings.ADDRESS_LABEL.text( new String[0] ),
                         Fields.SOURCE_HOSTS,
                        true ) );
        // Checked column keyed by the same defaultListener object that keys the overlay's cell
        // rule.
        this.inputWidget.addColumn(
                new IconToggleColumn( Strings.CHECKED_COLUMN.text( new String[0] ),
                        defaultListener,  false ) );
        this.hintLabel = new JLabel(
                Strings.HINT_NOTICE.text( new String[0] ),  Icons.HINT.icon(), SwingConstants.LEFT );
        // The hint is visible only while the combined sorted table has a nonzero count.
        this.binder.bind(
                FilteredCollectionAppender.ifNonZero( new CombinedTable( routerEntriesField ) ),  this.mainPanel,  this.hintLabel );
        this.inputWidget.bindRows( routerEntriesField );

        // The table component itself follows only the SECURE_MANAGEMENT license, not the
        // mode-dependent gate.
        new ListenerBinder().bindEnabled(
                  this.enabledPublisher,
                this.inputWidget.getTable(),
                new JComponent[0] );

        // Source mode selection
        ListenerBinder headingWidget = new ListenerBinder();

        // Despite its name, this reads APP_ACCESS_RESTRICTED, the restriction scalar of the first
        // access table.
        ValueCell securityMode = context.scalarAll(
                  Fields.APP_ACCESS_RESTRICTED );
        // A second isInUse call builds a separate ComputedPublisher over the same two SNMP fields.
        ValueCell counterText = isInUse( context );
        // The selector's current value is computed from the mode, the access restriction and the
        // SNMP state together.
        ComputedPublisher status = new ComputedPublisher(
                new ValueGuardOperator(
                        this,  modeSource,  securityMode,  counterText ) );

        this.sourceWidget =
                new OptionSelector(
                  new ValueList( SecurityMode.DESCRIPTOR ),  status );

        // BANNER_ENABLED is read from the root scope, not from this context.
        ValueCell timeValue = bannerSource( context );
        // Cached copy of SOURCE_MODE, compared with the stored mode in modeChanged.
        ValueCell timePublisher = context.cached().scalarAll(
                  Fields.SOURCE_MODE );
        // The disabled reason applies when the negated conjunction holds, that is when the banner
        // flag is false or FIPS is unlicensed; with both true, no reason is attached.
        ValueCell highlightPublisher =
                  OptionalText.formatWith(
                        NegationOperator.negate(
                              AllTrueCombiner.allOfTwo( timeValue,
                              this.onPublisher ) ),
                      Strings.SOURCE_DISABLED_REASON );

        // OFF and WEP carry only the banner/FIPS reason.
        this.sourceWidget.addOption(
                highlightPublisher,  SecurityMode.OFF,  null );
        this.sourceWidget.addOption(
                highlightPublisher,  SecurityMode.WEP,  null );
        // WPA joins that reason with the SECURE_MANAGEMENT license text.
        this.sourceWidget.addOption(
                OptionalText.joined(
                      highlightPublisher,
                      new FieldPublisherFactory( context ).forLicense( FeatureLicenseKind.SECURE_MANAGEMENT ) ),
                 SecurityMode.WPA,
                null );
        // WPA2 carries only the FIPS license text and also gets the banner cell as its third
        // argument.
        this.sourceWidget.addOption(
                 new FieldPublisherFactory( context ).forLicense( FeatureLicenseKind.STRONG_SECURITY_FIPS_140_2 ),
                 SecurityMode.WPA2,
                 timeValue );

        // Re-evaluates the selector's enabled state whenever the mode or the in-memory flag
        // changes.
        headingWidget.attachAll(
                new Source[]{
                          modeSource,  this.statusPublisher },
                this.sourceWidget.getComponent(),
                new ControlEnabler(
                          this,  headingWidget,  modeSource ) );

        // Update the entire panel when the mode changes
        new ListenerBinder().attachAll(
                new Source[]{
                          modeSource },
                this.mainPanel,
                new PowerStateUpdater(
                          this,  modeSource ) );

        // True when the SNMP state equals ENABLED.
        ValueCell anyValidActivation =
                AllEqualCondition.matchesConstant(
                        SnmpAuthMode.ENABLED,  counterText );
        ValueCell peerKeys = SnmpUserPanel2.createUserPublisher(
                context );
        // All three must hold: a non-secure mode, SNMP ENABLED, and the user cell from
        // SnmpUserPanel2.
        ValueCell alertsCondition =
                  AllTrueCombiner.allOfThree(
                              NegationOperator.negate( TextSource.isAnyOf(
                            modeSource,
                            SecurityMode.secureModes() ) ), anyValidActivation,
                        peerKeys );

        // alertsCondition controls the title notice on the status section.
        this.toggleWidget2.bind(
                alertsCondition,  this.leftPanel,  this.titleLabel );

        // Stored and cached mode agree, and one of them is the managed mode
        ValueCell modeChanged =
                AllTrueCombiner.allOfPair(
                        AllEqualCondition.allOfPair(
                              timePublisher,  modeSource ),
                        NegationOperator.negate( AllTrueCombiner.allOfTwo(
                              NegationOperator.negate( AllEqualCondition.matchesConstant(
                                      SecurityMode.WPA2,  modeSource ) ),
                              NegationOperator.negate( AllEqualCondition.matchesConstant(
                                      SecurityMode.WPA2,  timePublisher ) ) ) ) );

        // modeChanged holds when the stored and cached modes are equal and not both differ from
        // WPA2. For example, stored WPA2 and cached WPA2 gives true, while WPA and WPA gives false
        // because neither is WPA2.
        this.actionWidget.attachAll(
                new Source[]{
                          modeChanged,
                        modeSource },
                this.leftPanel,
                new StatusLabelUpdater6(
                          this,  modeChanged,  modeSource ) );

        // Create a status panel
        this.statusWidget = new StatusPanelModel(
                context );
        // Status grid editing is gated like the hosts grid.
        this.statusWidget.getGrid().addEnabledCondition( this.offPublisher );
        this.subscriptions.add( this.statusWidget.getSubscription() );

        // Initially hides the source, SNMP, status and bottom sections; with false nothing is
        // attached. This call needs statusWidget, which was assigned just above.
        updateVisibility( false, false );

        // SNMP version
        this.versionLabel = new JLabel(
                Strings.VERSION_NOTICE.text( new String[0] ),  Icons.NOTICE.icon(), SwingConstants.LEFT );
        this.versionLabel.setVerticalTextPosition( SwingConstants.TOP );
        // Hidden until applyValue sees NOTICE_LEVEL.
        this.versionLabel.setVisible( false );

        this.versionWidget = new ComboWidget(
                Strings.VERSION_LABEL.text( new String[0] ) );

        // The value the version combo shows is computed from the mode by VersionFunction.
        ValueCell postConnectionSource = OperationNode.of(
                new VersionFunction(
                          this,  modeSource ),  modeSource );

        this.versionWidget.bind(
                  postConnectionSource,
                  versionSource, this.offPublisher );

        // versionSource drives two listeners, one on the SNMP section and one on the status
        // section.
        new ListenerBinder().attach(
                  versionSource,
                this.snmpPanel,
                new SnmpVisibilityListener(
                          this,  versionSource ) );

        new ListenerBinder().attach(
                  versionSource,
                this.leftPanel,
                new ConditionalAction3(
                          this,  versionSource ) );
        this.nameField.bindPlain( sourceName, this.offPublisher );

        // Rendered flag of the mode restriction; it picks the port options below.
        ValueCell networkSource = OptionalText.rendered(
                modeRestriction );
        ValueCell pollingSource = protocolOption;

        // Output table
        this.outputWidget = new ResultGrid(
                targetTable );
        this.outputWidget.addColumn(
                new ConfigurableTable( Strings.ADDRESS_LABEL.text( new String[0] ),
                         Fields.TARGET_HOST,
                        true ) );
        this.outputWidget.addColumn( new RuleColumn( Strings.RULE_COLUMN.text( new String[0] ),
                                        Fields.TARGET_RULE,
                                       true,
                                       MatchRule.DEFAULT ) );
        this.portField = new ComboWidget(
                Strings.PORT_LABEL.text( new String[0] ) );

        ProtocolOption defaultOption;
        // When networkSource holds, the choices are PRIMARY and its alternatives; otherwise
        // SECONDARY is the only choice.
        ValueCell protocol = Conditional.conditional(
                networkSource,
                ConstantPublisher.of( ( defaultOption = ProtocolOption.PRIMARY ).alternatives() ),
                ConstantPublisher.of( new ProtocolOption[]{
                        ProtocolOption.SECONDARY } ) );

        this.portField.bindValues( protocol, pollingSource );

        // Left panel
        this.leftPanel.setBorder( PortalLookAndFeel.titledBorder( Strings.STATUS_TITLE.text( new String[0] ) ) );

        this.leftPanel.add(
                this.sourceWidget.getComponent(),  Constraints.create( 0, 0, 1, 1, 0.0, 0.0,
                            18,
                            17,
                        new Insets( 6, 6, 6, 12 ) ) );
        this.leftPanel.add(
                this.subtitleLabel,
                new Constraints( 0, 1, (byte) 0 ).alignTop().alignLeft().grow().build() );
        this.leftPanel.add(
                this.titleLabel, new Constraints( 0, 2, (byte) 0 ).alignTop().alignLeft().grow().build() );

        // Keeps a minimum width for the column
        JLabel hruleLabel = new JLabel();

        // A 1-pixel-high, 200-pixel-wide empty label keeps the column at least that wide.
        hruleLabel.setPreferredSize( new Dimension( 200, 1 ) );

        this.leftPanel.add(
                hruleLabel, Constraints.create( 0, 3, 1, 1, 0.0, 0.0,
                            18,
                            17,
                        new Insets( 0, 0, 0, 0 ) ) );
        // The growing empty panel in the trailing cell takes up spare space, so the real widgets
        // stay packed at the top-left.
        this.leftPanel.add(
                new EmptyPanel(),
                new Constraints( 1, 4, (byte) 0 ).insets( new Insets( 0, 0, 0, 0 ) ).grow().build() );

        // Middle panel
        this.middlePanel.setBorder( PortalLookAndFeel.titledBorder( Strings.SOURCE_TITLE.text( new String[0] ) ) );

        this.middlePanel.add(
                this.nameField.getComponent(),  Constraints.create( 0, 0, 1, 1, 0.0, 0.0,
                            18,
                            17,
                        new Insets( 0,
                                   6,
                                   6,
                                   3 ) ) );
        this.middlePanel.add(
                this.inputWidget.getEditorComponent(), Constraints.create( 0, 1, 1, 1, 0.0, 0.0,
                            18,
                            17,
                        new Insets( 6,
                                   6,
                                   6,
                                   0 ) ) );
        // Hint label under the hosts grid, in row 2 of the source section.
        this.middlePanel.add(
                this.hintLabel,  Constraints.create( 0, 2,
                        new Insets( 3,
                                   6,
                                   6,
                                   3 ) ) );
        this.middlePanel.add(
                new EmptyPanel(),
                new Constraints( 0, 2, (byte) 0 ).insets( new Insets( 0, 0, 0, 0 ) ).grow().build() );

        // SNMP panel
        this.snmpPanel.setBorder( PortalLookAndFeel.titledBorder( "SNMP" ) );

        this.snmpPanel.add(
                this.versionWidget.getLabel(),  Constraints.create( 0, 0, 1, 1, 0.0, 0.0,
                            18,
                            0,
                        new Insets( 0, 6, 6, 3 ) ) );
        this.snmpPanel.add(
                this.versionWidget.getComboBox(),  Constraints.create( 1, 0, 1, 1, 1.0, 0.0,
                            18,
                            2,
                        new Insets( 0, 6, 3, 3 ) ) );
        // The notice spans two columns and three rows under the combo and has small weights, so it
        // can wrap in the space below.
        this.snmpPanel.add(
                this.versionLabel,
                Constraints.create( 0, 1, 2, 3, 0.1, 0.1,
                            18,
                            2,
                        new Insets( 0, 6, 6, 3 ) ) );
        this.snmpPanel.add(
                new EmptyPanel(),
                new Constraints( 0, 2, (byte) 0 ).insets( new Insets( 0, 0, 0, 0 ) ).grow().build() );

        // Bottom panel
        this.bottomPanel.setBorder( PortalLookAndFeel.titledBorder( Strings.BOTTOM_TITLE.text( new String[0] ) ) );

        this.selectWidget.setLabel(
                Strings.SELECT_LABEL.text( new String[0] ),  null );

        // Checkbox in form row 0 and footer notice as a full row 1.
        PanelFactory.addFormPair( this.bottomPanel,
                       this.selectWidget.getLabel(),
                       this.selectWidget.getComponent(),
                      0 );
        PanelFactory.addFullRow( this.bottomPanel,
                       this.footerLabel,
                      1 );

        this.bottomPanel.add(
                new EmptyPanel(),
                new Constraints( 3, 2, (byte) 0 ).insets( new Insets( 0, 0, 0, 0 ) ).grow().build() );

        // Right panel
        this.rightPanel.setBorder( PortalLookAndFeel.titledBorder( Strings.TARGET_TITLE.text( new String[0] ) ) );

        this.rightPanel.add(
                this.outputWidget.getEditorComponent(),  Constraints.create( 0, 0, 1, 1, 0.0, 0.0,
                            18,
                            17,
                        new Insets( 3,
                                   6,
                                   6,
                                   6 ) ) );
        this.rightPanel.add(
                this.portField.getComponent(),
                Constraints.create( 1, 0, 1, 1, 0.0, 0.0,
                            18,
                            17,
                        new Insets( 3,
                                   6,
                                   6,
                                   6 ) ) );
        this.rightPanel.add(
                new EmptyPanel(),
                new Constraints( 1, 1, (byte) 0 ).insets( new Insets( 0, 0, 0, 0 ) ).grow().build() );

        // Tabbed panel setup
        TopicPanel firstPanel =
                new TopicPanel(
                        new FormLayout(),  HelpTopic.MAIN );
        TopicPanel secondPanel =
                new TopicPanel(
                        new FormLayout(),  HelpTopic.DETAILS );
        TopicPanel leftGroupPanel =
                new TopicPanel(
                        new FormLayout(),  HelpTopic.DETAILS );

        // Main tab grid: the status section at the top-left, the status grid to its right spanning
        // four rows, then the bottom, source and SNMP sections stacked in rows 1 to 3.
        firstPanel.add(
                this.leftPanel,  Constraints.create( 0, 0, 1, 1, 0.0, 0.0,
                            18,
                            1,
                        new Insets( 0, 12, 12, 12 ) ) );
        firstPanel.add(
                this.statusWidget.getPanel(),
                Constraints.create( 1, 0, 2, 4, 0.0, 0.0,
                            18,
                            1,
                        new Insets( 0, 12, 12, 12 ) ) );
        firstPanel.add(
                this.bottomPanel, Constraints.create( 0, 1, 1, 1, 0.0, 0.0,
                            18,
                            1,
                        new Insets( 0, 12, 12, 12 ) ) );
        firstPanel.add(
                this.middlePanel,  Constraints.create( 0, 2, 1, 1, 0.0, 0.0,
                            18,
                            1,
                        new Insets( 0, 12, 12, 12 ) ) );
        firstPanel.add(
                this.snmpPanel,  Constraints.create( 0, 3, 1, 1, 0.0, 0.0,
                            18,
                            1,
                        new Insets( 0, 12, 12, 12 ) ) );
        // The first list's title is filled with the branding product name, the second with "SNMP".
        this.addressPanel.add(
                buildTitledPanel(
                           this.ipv4Field,
                           this.ipv4Table,
                          Strings.ACCESS_LIST_TITLE.text( new String[]{
                                BrandingConfig.getProductName() } ) ) );
        this.addressPanel.add(
                buildTitledPanel(
                           this.ipv6Field,
                           this.ipv6Table,
                          Strings.ACCESS_LIST_TITLE.text( new String[]{ "SNMP" } ) ) );

        firstPanel.add(
                new EmptyPanel(),
                new Constraints( 2, 5, (byte) 0 ).insets( 0, 0, 0, 0 ).grow().build() );

        // The targets tab holds only the right section, spanning four columns.
        secondPanel.add(
                this.rightPanel,  Constraints.create( 0, 0, 4, 1, 0.0, 0.0,
                            18,
                            1,
                        new Insets( 0, 12, 12, 12 ) ) );
        secondPanel.add(
                new EmptyPanel(),
                new Constraints( 2, 1, (byte) 0 ).insets( 0, 0, 0, 0 ).grow().build() );
        // Keyboard mnemonics for the two group editors.
        this.leftGroup.setMnemonic('p');
        this.rightGroup.setMnemonic('o');

        // Groups tab grid: labels in column 0 and editors in column 1, where the editors get the
        // weight and grow.
        leftGroupPanel.add(
                this.leftGroup.getLabel(),  new Constraints( 0, 0, (byte) 0 ).insets( 6, 6, 6, 0 )
                .build() );
        leftGroupPanel.add(
                this.leftGroup.getComponent(),  new Constraints( 1, 0, (byte) 0 ).insets( 6, 6, 6, 0 )
                .weights( 1, 1 ).grow().build() );
        leftGroupPanel.add(
                this.rightGroup.getLabel(),  new Constraints( 0, 1, (byte) 0 ).insets( 0, 6, 0, 0 )
                .build() );
        leftGroupPanel.add(
                this.rightGroup.getComponent(),  new Constraints( 1, 1, (byte) 0 ).insets( 0, 6, 0, 0 )
                .weights( 1, 1 ).grow().build() );

        // The main tab title is lowercased before being passed to HexCodec.capitalize.
        this.tabs.add(
                firstPanel,
                HexCodec.capitalize(
                         Strings.MAIN_TAB.text( new String[0] ).toLowerCase() ) );
        this.tabs.add(
                firstPanel,
                HexCodec.capitalize(
                         Strings.MAIN_TAB.text( new String[0] ).toLowerCase() ) );
        this.tabs.add(
                this.addressPanel,  Strings.ADDRESSES_TAB.text( new String[0] ) );
        this.tabs.add(
                secondPanel, Strings.TARGETS_TAB.text( new String[0] ) );

        // The list tab is built only in a user session; all of its widgets are local to this
        // block.
        if ( wmt.common.app.UserAccount.getInstance().isUserSession() ) {
            // Reads the mode again so the list is disabled in secure modes.
            ValueCell listMode = context.scalarAll( Fields.SOURCE_MODE );
            JPanel thirdPanel = PanelFactory.createGridBagPanel();
            CheckBoxField enabledWidget = new CheckBoxField(
                    Strings.LIST_ENABLED_LABEL.text( new String[0] ), (String) null );
            NumberField serialNumberWidget = new NumberField(
                    Strings.LIST_LIMIT_LABEL, null, 0 );

            serialNumberWidget.setColumns( 4 );

            // Template for new list entries: kind STANDARD, text "", number ONE.
            ValueRow serialNumberBox = new ValueRow();

            serialNumberBox.put(
                    Fields.LIST_ENTRY_KIND, EntryKind.STANDARD );
            serialNumberBox.put(
                    Fields.LIST_ENTRY_TEXT, "" );
            serialNumberBox.put(
                    Fields.LIST_ENTRY_NUMBER, Decimal.ONE );

            RowValues serialNumberColumn = new RowValues(
                    serialNumberBox );
            ChannelPanel serialNumbers = new ChannelPanel(
                    serialNumberColumn );

            PanelFactory.addFormPair( thirdPanel, enabledWidget.getComponent(), new JLabel(), 0 );
            PanelFactory.addFormPair(
                    thirdPanel,
                    serialNumberWidget.getLabel(),  serialNumberWidget.getComponent(), 1 );
            thirdPanel.add(
                    serialNumbers.getEditorComponent(), new Constraints( 0, 2, (byte) 0 ).alignLeft().grow().build() );

            // Row 0 of the LIST_ENABLED/LIST_LIMIT table supplies the enable flag and the limit
            // cells below.
            Table serialNumberTable = context.tableAll( new ObjectDef[]{
                     Fields.LIST_ENABLED,  Fields.LIST_LIMIT } );
            portal.publishers.CellPublisher serialNumberChoice = new portal.publishers.CellPublisher(
                    serialNumberTable, 0,  Fields.LIST_ENABLED );
            portal.publishers.CellPublisher serialNumberValue = new portal.publishers.CellPublisher(
                    serialNumberTable, 0,  Fields.LIST_LIMIT );
            // The inner sort is by LIST_GROUP and the outer one by LIST_ENTRY_TEXT; the result is
            // filtered on LIST_ENTRY_NUMBER against Decimal.ZERO.
            ChoosableTable serialNumberSource = FilteredTable2.ofValue(
                    SortedTable2.sortAscending( SortedTable2.sortAscending( context.tableAll( new ObjectDef[]{
                                                                 Fields.LIST_ENTRY_TEXT,
                                                                 Fields.LIST_GROUP,
                                                                 Fields.LIST_ENTRY_NUMBER,
                                                                 Fields.LIST_ENTRY_KIND } ),
                             Fields.LIST_GROUP ), Fields.LIST_ENTRY_TEXT ),
                    Fields.LIST_ENTRY_NUMBER, Decimal.ZERO );

            serialNumbers.addColumn(
                    new IconToggleColumn(
                            Strings.ENTRY_KIND_COLUMN.text( new String[0] ),
                            Fields.LIST_ENTRY_KIND,
                            false ) );
            // Entry numbers are limited to the range 1 to 255.
            serialNumbers.addColumn(
                    new NumericColumn( Strings.NUMBER_COLUMN.text( new String[0] ),
                                Fields.LIST_ENTRY_NUMBER,
                            1,
                            255 ) );
            serialNumbers.addColumn(
                    new ConfigurableTable( Strings.TEXT_COLUMN.text( new String[0] ),
                                Fields.LIST_ENTRY_TEXT,
                               true,
                               Fields.LIST_ENTRY_TEXT.maxLength() ) );

            // True unless the mode is one of the secure modes.
            ValueCell listEnabled = NegationOperator.negate( TextSource.isAnyOf(
                    listMode,  SecurityMode.secureModes() ) );

            // Entries are editable only when the list is switched on and the mode is not secure.
            serialNumbers.bindWithPublisher(
                    serialNumberSource,
                    AllTrueCombiner.allOfTwo(
                                     serialNumberChoice,  listEnabled ) );

            // The checkbox is enabled by listEnabled, and its reason text is chosen from the same
            // flag.
            enabledWidget.bindWithFlag(
                    serialNumberChoice,
                    listEnabled,
                    Conditional.matchValue(
                            listEnabled,
                             "",  Strings.LIST_DISABLED_REASON.text( new String[0] ) ),
                    false );

            // The limit uses the same 1 to 255 bounds as the number column and the same combined
            // enabled condition.
            serialNumberWidget.bind( 1, 255L, 1,
                                       serialNumberValue,
                                       AllTrueCombiner.allOfTwo(
                                               serialNumberChoice,
                                               listEnabled ) );

            this.tabs.add(
                    thirdPanel,  Strings.LIST_TAB.text( new String[0] ) );
        }

        // Groups tab for user sessions; the access tab is added in addition for admin level.
        if ( wmt.common.app.UserAccount.getInstance().isUserSession() ) {
            this.tabs.add(
                     leftGroupPanel,  Strings.GROUPS_TAB.text( new String[0] ) );

            if ( wmt.common.app.UserAccount.getInstance().isAdminLevel() ) {
                this.tabs.add(
                         Strings.ACCESS_TAB.text( new String[0] ),
                        this.accessHandler.getPanel() );
            }
        }

        // One FOOTER_OPTION cell is edited by the checkbox and also drives the footer notice.
        ValueCell autoClosePublisher = context.scalarDefault(
                  Fields.FOOTER_OPTION );

        this.selectWidget.bindValue( autoClosePublisher );
        this.toggleWidget.bind(
                autoClosePublisher,  this.mainPanel,  this.footerLabel );

        // Top level panel
        this.tabs.layoutTabs();
        this.mainPanel.add( this.tabs );
    }

    /**
     * Wraps an access table and its status line in a panel with a titled border.
     *
     * @param checkWidget status line shown above the table
     * @param channelPanel the table
     * @param title title of the panel
     * @return the bordered panel
     */
    private static JComponent buildTitledPanel( CheckBoxField checkWidget,
                                                           ChannelPanel channelPanel,
                                                          String title ) {

        // The table is added without a constraint and the centered status line at NORTH, under one
        // titled border.
        JPanel panel = PanelFactory.createBorderPanel();

        panel.add( channelPanel.getEditorComponent() );

        JPanel reliabilityIndicatorContainer =
                PanelFactory.createCenterPanel( checkWidget.getComponent() );

        panel.add( reliabilityIndicatorContainer,
                   BorderLayout.NORTH );
        panel.setBorder( PortalLookAndFeel.titledBorder( title ) );

        return panel;
    }

    /**
     * Builds an access table of addresses and prefixes.
     *
     * @param context the configuration
     * @param rowPriv scalar that restricts the access
     * @param rowAreaPriv column containing the address
     * @param rowAreaSecPriv column containing the prefix
     * @param checkRepeatPriv third column of the table
     * @param checkWidget status line of the table
     * @return the resulting table panel
     */
    private ChannelPanel buildAddressRow( Scope context,
                                                     ObjectDef rowPriv,
                                                     ObjectDef rowAreaPriv,
                                                     ObjectDef rowAreaSecPriv,
                                                     ObjectDef checkRepeatPriv,
                                                     CheckBoxField checkWidget ) {

        // A fresh column key per table holds each row's CIDR value.
        NamedColumn maskField =
                new NamedColumn( true );
        // Template for rows added to this table.
        ValueRow maskRow = new ValueRow();

        IpAddress localIpAddress;

        try {
            localIpAddress =
                    new IpAddress(
                            InetAddress.getLocalHost() );
        } catch ( UnknownHostException e ) {
            localIpAddress =
                    new IpAddress(
                             new int[]{ 0, 0, 0, 0 },
                             IpAddressType.ip );
        }

        // New rows default to the local address and its network
        maskRow.put( rowAreaPriv,  localIpAddress );

        if ( localIpAddress.isIpv6() )
            maskRow.put( maskField,
                             new CidrAddress(
                                     localIpAddress,  120 ) );
        else
            maskRow.put( maskField,
                             new CidrAddress(
                                     localIpAddress,  24 ) );

        RowValues maskColumn = new RowValues(
                maskRow );

        ChannelPanel channelPanel = new ChannelPanel(
                maskColumn );
        ZeroFilter filterWidget =
                new ZeroFilter(
                        this );

        // The three table columns: address, prefix and the third field given by the caller.
        portal.publishers.ExtendedRows addressTable = context.tableAll( new ObjectDef[]{
                rowAreaPriv, rowAreaSecPriv, checkRepeatPriv } );

        // Rows of the table, led by an all-zero address row
        ChoosableTable addressSelect = FilteredTable2.of(
                new CombinedTable(
                        new IpEntryOperation(
                                this,
                              maskField,
                               addressTable,
                              rowAreaPriv,
                              rowAreaSecPriv,
                              checkRepeatPriv ) ),
                  new ColumnCondition(
                    maskField,
                    new CidrAddress(
                            IpAddress.ALL_ZEROS_IPV4,
                             0 ),
                     filterWidget ) );

        // The restriction scalar for this table, combined with the rows by BoolGateOperation.
        ValueCell csvPublisher = context.scalarAll(
                rowPriv );
        ComputedPublisher checkGroups = new ComputedPublisher(
                new BoolGateOperation(
                          this,
                        addressSelect,
                        csvPublisher,
                        maskRow ) );

        // Uses the root-scope mode, so this restriction follows the root configuration rather than
        // the context's own mode.
        ValueCell summarySource =
                buildLocationSource(
                        statusSource( context ) );
        // Selection condition derived from the filtered rows and bounded at most by one.
        ValueCell selectedSource = OptionalText.transformed(
                GreaterEqualOperation.atMost(
                         FilteredCollectionAppender.fromNode(
                                 addressSelect ),
                         Decimal.ONE ) );

        // Direct editing is turned off before the table is bound to its rows, messages, selection
        // and filter.
        channelPanel.setEditable( false );
        channelPanel.bindFull(
                addressSelect,
                OptionalText.joined(
                             summarySource,
                             OptionalText.transformed( checkGroups ) ),
               OptionalText.EMPTY,  selectedSource, new AlwaysAppliesFilter() );

        // Mask column for the CIDR key, typed as an ip address.
        channelPanel.addColumn( new MaskColumn(
                Strings.MASK_COLUMN,
                maskField, true,  IpAddressType.ip ) );

        // The status line shows the gate computed from the rows and the restriction, enabled and
        // explained by the mode restriction.
        checkWidget.bindWithFlag(
                checkGroups,  OptionalText.rendered( summarySource ),
                    OptionalText.converted(
                           summarySource ),
                false );

        return channelPanel;
    }

    /**
     * SOURCE_MODE read from the root scope; buildAddressRow and combinedSource use it, whereas the
     * constructor reads the mode from the context itself.
     */
    public static ValueCell statusSource( Scope context ) {

        return context.root().scalarAll(
                   Fields.SOURCE_MODE );
    }

    /**
     * scanningPriv shows the source, SNMP and status sections, and displayPriv shows the bottom
     * section. Each call with scanningPriv true attaches every registered subscription to the root
     * panel again through a new ListenerBinder with a NoopCallback.
     */
    final void updateVisibility( boolean scanningPriv,
                                            boolean displayPriv ) {

        if ( scanningPriv ) {
            for ( Subscribable subscription : (List<Subscribable>) this.subscriptions ) {
                new ListenerBinder().attach(
                        subscription,  this.mainPanel,  new NoopCallback() );
            }
        }

        this.bottomPanel.setVisible( displayPriv );
        this.middlePanel.setVisible( scanningPriv );
        this.snmpPanel.setVisible( scanningPriv );
        this.statusWidget.getPanel().setVisible( scanningPriv );
    }

    /**
     * Combines SNMP_VERSION and its override through PairStateOperator. Each call returns a new
     * publisher, so the constructor's two calls produce independent cells.
     */
    private ValueCell isInUse( Scope context ) {

        ValueCell trafCib =
                context.scalarAll(
                       Fields.SNMP_VERSION );

        ValueCell countCibEntry =
                context.scalarAll(
                       Fields.SNMP_VERSION_OVERRIDE );

        return new ComputedPublisher(
                new PairStateOperator(
                          this,
                         trafCib, countCibEntry ) );
    }

    // Enabled only in the basic modes; the reason text names the protected mode
    private static ValueCell buildLocationSource(
            ValueCell configSource ) {

        // The reason text is the prefix, the WPA label and the suffix joined by single spaces,
        // e.g. "<prefix> <WPA label> <suffix>".
        return OptionalText.prefixed(
                NegationOperator.negate( TextSource.isAnyOf(
                        configSource,
                        SecurityMode.secureModes() ) ),
                new StringBuffer()
                        .append( Strings.MODE_MESSAGE_PREFIX.text( new String[0] ) )
                        .append( " " )
                        .append( SecurityMode.WPA.getLabel() )
                        .append( " " )
                        .append( Strings.MODE_MESSAGE_SUFFIX.text( new String[0] ) ).toString() );
    }

    /**
     * BANNER_ENABLED from the root scope; used for the WPA2 option, highlightPublisher and
     * combinedSource.
     */
    private static portal.publishers.ValueCell bannerSource(
            Scope context ) {

        return context.root().scalarAll(
                   Fields.BANNER_ENABLED );
    }

    /**
     * Public helper: builds a ConditionalValue.ifTrue from the root banner flag and whether the
     * root mode equals WPA2.
     */
    public static portal.publishers.ValueCell combinedSource(
            Scope context ) {

        return portal.publishers.ConditionalValue.ifTrue(
                bannerSource( context ),
                AllEqualCondition.matchesConstant(
                        SecurityMode.WPA2,
                        statusSource( context ) ) );
    }

    /**
     * Returns the panel.
     *
     * @return the top level panel
     */
    public final JPanel getPanel() {

        // The panel is complete only after the constructor returns, since the tabs are added last.
        return this.mainPanel;
    }

    // The helpers below are used by the listeners of this panel.

    static boolean isPublisherActive( MainPanel panel, ValueCell source ) {
        // Compares numeric mode values, not instances; true only for OFF. A null value throws on
        // getValue, and a non-SecurityMode value fails the cast.
        if ( ( (SecurityMode) source.getValue() ).getValue() == SecurityMode.OFF.getValue() ) {
            return true;
        }
        return false;
    }

    /**
     * Shows the login dialog on the main frame with an access-denied hint; AccessDeniedAction
     * receives the panel and cell. Each checked exception from the dialog is printed and
     * swallowed, so the caller never sees a failure.
     */
    static void applyPublisher( MainPanel panel, portal.publishers.ValueCell source, String message, DialogOptions options ) {
        try {
            LoginDialog.show( MainFrame.getMainFrame(),
                    new StringBuffer().append( Strings.LOGIN_PROMPT.text( new String[0] ) ).append( ":" ).toString(),
                    (String) null,
                    Strings.LOGIN_CAPTION.text( new String[0] ),
                    new StringBuffer().append( "<html><div style='color: #FF0000;'>Access Denied!</div>" )
                            .append( Strings.ACCESS_DENIED_HINT.text( new String[0] ) ).toString(),
                    new AccessDeniedAction( panel, source ),
                    false,
                    null,
                    (DialogOptions) null );
            return;
        } catch ( KeyManagementException e ) {
            e.printStackTrace();
            return;
        } catch ( NoSuchAlgorithmException e ) {
            e.printStackTrace();
            return;
        } catch ( IOException e ) {
            e.printStackTrace();
            return;
        } catch ( ParserConfigurationException e ) {
            e.printStackTrace();
            return;
        } catch ( SAXException e ) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * True only for WPA and WPA2; the panel argument is not consulted.
     */
    static boolean resolveMode( MainPanel panel, SecurityMode mode ) {
        return Arrays.asList( new SecurityMode[]{ SecurityMode.WPA, SecurityMode.WPA2 } ).contains( mode );
    }

    /**
     * Uses reference identity (==) between the combo's selected item and the cell value, so an
     * equal but distinct object gives false.
     */
    static boolean shouldApply( MainPanel panel, ValueCell source ) {
        if ( panel.versionWidget.getComboBox().getSelectedItem() == source.getValue() ) {
            return true;
        }
        return false;
    }

    static void applyValue( MainPanel panel, ValueCell source ) {
        // The notice is shown exactly when the SNMP mode's numeric value equals V3_ONLY's.
        // setVisible is called only when that differs from the current state, so repeated equal
        // values cause no repaint.
        boolean showNotice = ( (SnmpAuthMode) source.getValue() ).getValue() == SnmpAuthMode.V3_ONLY.getValue();
        if ( showNotice != panel.versionLabel.isVisible() ) {
            panel.versionLabel.setVisible( showNotice );
        }
    }
}
