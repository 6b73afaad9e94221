package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.CombinedTable;
import portal.publishers.MutableTable;
import portal.publishers.ConstantBinding;
import portal.publishers.ExtendedTablePublisher;
import portal.publishers.FilteredTable2;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.RowMatcher;
import portal.publishers.SortedTable2;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableRow;
import portal.publishers.TypedRows;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.UserAccount;
import wmt.common.framework.ConnectionManager;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.DeviceFeature;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolFields;
import syviza.definition.SnmpUserAuthType;
import syviza.definition.SnmpUserPrivType;
import syviza.definition.Tables;

public final class SnmpUserPanel2 implements PanelProvider
{
    private final JPanel contentPanel;
    private ResultGrid table;
    private final JPanel tabContent;
    private final ChannelPanel form;
    private JPanel detailsPanel;
    private JPanel headerPanel;
    private final CheckBoxField nameField;
    private final NumberFieldWidget accessField;
    private final PortPairPanel authSelector;
    private final NumberFieldWidget secondField;
    private final NumberFieldWidget thirdField;
    private final NumberFieldWidget fourthField;
    private JLabel nameLabel;
    private JLabel versionLabel;
    private JLabel timeLabel;
    private final HelpTabbedPane tabs;
    final JButton applyButton;
    final WidgetUpdateHelper buttonBar;
    private IconButton statusPanel;
    public static final Checkable SELECTED_COLUMN;
    protected static final Checkable READ_ONLY_COLUMN;
    protected static final Checkable ONLY_ADMIN_COLUMN;
    protected static final Checkable ENGINEER_COLUMN;
    protected static final Checkable ADMIN_COLUMN;
    protected static final Checkable CRYPTO_COLUMN;
    protected static final Checkable INDEX_COLUMN;
    public static final Checkable ROLES_COLUMN;
    public static final Checkable SECONDARY_ACTION_COLUMN;
    /** The names the row helpers read the columns by: "*" when the user has no access yet. */
    static final Checkable NO_ACCESS;
    static final Checkable SNMP_USER_NO_ACCESS_AUTHENTICATION;
    /** The role flags (an Integer). */
    static final Checkable SHOW_FLAG;
    /** The password that the secondary action sets (a char array). */
    static final Checkable ENABLE_FLAG;
    /** Whether the user has admin-only access (a Boolean). */
    static final Checkable SNMP_USER_ADMIN_ACCESS_GRANTED;
    /** The row's index among the users (an Integer). */
    static final Checkable SNMP_USER_ALLOWED_INSTANCES;
    private static final Object LOCK;
    Table selectedUser;
    ValueCell userPublisher;
    private static Class userType;
    
    public SnmpUserPanel2(final Scope scope) {
        this.contentPanel = new JPanel(new GridLayout(1, 1));
        this.tabContent = PanelFactory.createBorderPanel();
        this.form = new ChannelPanel(new SnmpUserAlarmRowCreator(this), null);
        this.detailsPanel = new JPanel(new FormLayout());
        this.headerPanel = new JPanel(new BorderLayout());
        this.nameField = new CheckBoxField("", (String) null);
        this.accessField = new NumberFieldWidget(Messages.SNMP_ACCESS_LIMIT_LABEL, null, 0);
        this.authSelector = new PortPairPanel();
        this.secondField = new NumberFieldWidget(Messages.SNMP_SECOND_LIMIT_LABEL, null, 0);
        this.thirdField = new NumberFieldWidget(Messages.SNMP_LONG_PERIOD_LABEL, null, 0);
        this.fourthField = new NumberFieldWidget(Messages.SNMP_SHORT_PERIOD_LABEL, null, 0);
        this.applyButton = new JButton(Messages.APPLY.text(new String[0]));
        this.buttonBar = new WidgetUpdateHelper();
        this.statusPanel = new IconButton(Messages.SNMP_STATUS_ACTION, '\u0000');
        this.tabs = new HelpTabbedPane(scope.getFramework(), SnmpUserPanel2.LOCK);
        final Tables.SnmpUser loadUser = loadUser(scope);
        this.userPublisher = scope.scalarAll(ProtocolFields.SNMP_USER_REFRESH);
        final ChoosableTable choosable = FilteredTable2.ofValue(SortedTable2.sortBy(new ExtendedTablePublisher(loadUser, new Subscribable[] { this.userPublisher }), loadUser.name()), loadUser.name(), "");
        this.form.addColumn(new ConfigurableTable(Messages.SNMP_USER_NAME_LABEL.text(new String[0]), loadUser.name(), false));
        this.form.addColumn(ChoiceColumn.create(Messages.ACCESS_LEVEL_LABEL.text(new String[0]), loadUser.accessLevel(), SnmpUserDialog.createProtocolOptions()));
        this.form.addColumn(ChoiceColumn.create(Messages.AUTH_PROTOCOL_LABEL.text(new String[0]), loadUser.authProt(), new SnmpUserAuthType[] { SnmpUserAuthType.SHA_1 }));
        this.form.addColumn(this.createCellButton(choosable, loadUser.authPasskey(), loadUser.authPasskeyDuplicate(), UserDialogMode.authPwd, Messages.AUTH_PASSWORD_LABEL));
        this.form.addColumn(ChoiceColumn.create(Messages.PRIV_PROTOCOL_LABEL.text(new String[0]), loadUser.privProt(), new SnmpUserPrivType[] { SnmpUserPrivType.NONE_PRIV }));
        this.form.addColumn(this.createCellButton(choosable, loadUser.privPasskey(), loadUser.privPasskeyDuplicate(), UserDialogMode.privPwd, Messages.PRIV_PASSWORD_LABEL));
        this.form.bind(choosable);
        this.tabContent.add(this.form.getEditorComponent());
        final ValueCell featureAvailable = new FieldPublisherFactory(scope).licensedFlag(DeviceFeature.SNMP_USERS);
        final JLabel label = new JLabel(Messages.FEATURE_UNAVAILABLE.text(new String[] { DeviceFeature.SNMP_USERS.displayName() }), Icons.HINT.getIcon(), 10);
        this.tabContent.add(label, "North");
        new ComponentGroupBinder(featureAvailable, this.contentPanel, this.form.getEditorComponent());
        new ComponentGroupBinder(NegationOperator.negate(featureAvailable), this.contentPanel, label);
        this.nameField.setLabel(Messages.SNMP_ENABLE_LABEL.text(new String[0]), null);
        final ValueCell secureMode = TextSource.isAnyOf(scope.scalarAll(ProtocolFields.SOURCE_MODE), SecurityMode.secureModes());
        final ValueCell snmpEnabled = scope.scalarAll(ProtocolFields.SNMP_ENABLED);
        final ValueCell editable = AllTrueCombiner.allOfTwo(snmpEnabled, secureMode);
        final OperationNode placeholder = new OperationNode(new PlaceholderText(this, secureMode), secureMode);
        this.authSelector.refresh(scope);
        this.nameField.bindWithFlag(snmpEnabled, secureMode, placeholder, false);
        this.accessField.configureSix(ConstantBinding.ONE, ConstantBinding.ofDecimal("255"), ConstantBinding.ONE, scope.scalarAll(ProtocolFields.SNMP_ACCESS_LIMIT), editable, placeholder);
        this.secondField.configureSix(ConstantBinding.ONE, ConstantBinding.ofDecimal("255"), ConstantBinding.ONE, scope.scalarAll(ProtocolFields.SNMP_SECOND_LIMIT), editable, placeholder);
        this.thirdField.configureSix(ConstantBinding.ZERO, ConstantBinding.ofDecimal("2880"), ConstantBinding.ONE, scope.scalarAll(ProtocolFields.SNMP_LONG_PERIOD), editable, placeholder);
        this.fourthField.configureSix(ConstantBinding.ZERO, ConstantBinding.ofDecimal("60"), ConstantBinding.ONE, scope.scalarAll(ProtocolFields.SNMP_SHORT_PERIOD), editable, placeholder);
        this.headerPanel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.SNMP_SETTINGS_TITLE.text(new String[0])));
        this.detailsPanel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.USER_DETAILS_TITLE.text(new String[0])));
        this.nameLabel = new JLabel(Messages.CURRENT_USER_LABEL.plainText(new String[0]) + " " + UserAccount.create().getName());
        this.versionLabel = new JLabel(Messages.ROLES_LABEL.text(new String[0]) + " " + UserAccount.create().describeRoles());
        this.timeLabel = new JLabel(Messages.SCOPE_LABEL.text(new String[0]) + " " + UserAccount.create().getScope());
        this.selectedUser = RowMatcher.match(scope.tableAll(new ObjectDef[] { ProtocolFields.SNMP_USER_NAME, ProtocolFields.SNMP_USER_ACCESS, ProtocolFields.SNMP_USER_PASSWORD }),
                scope.cached().tableAll(new ObjectDef[] { ProtocolFields.SNMP_USER_NAME, ProtocolFields.SNMP_USER_ACCESS, ProtocolFields.SNMP_USER_PASSWORD }),
                ProtocolFields.SNMP_USER_NAME, new BlankStringFilter(), "");
        final RowTable2 rowSource = new RowTable2(this);
        final CombinedTable users = new CombinedTable(rowSource);
        final OperationNode selectionState = new OperationNode(new MultiSelectCheck(this, users), users);
        final Table rowsFilteredBy = SortedTable2.sortBy(users, ProtocolFields.SNMP_USER_NAME);
        this.table = new ResultGrid(null, rowsFilteredBy, true, 0);
        this.table.setRestrictionColumn(SnmpUserPanel2.ONLY_ADMIN_COLUMN);
        this.table.addColumn(new ConfigurableTable("", SnmpUserPanel2.SELECTED_COLUMN, false).sorted(5, false));
        this.table.addColumn(new ConfigurableTable(Messages.USER_NAME_HEADER.text(new String[0]), ProtocolFields.SNMP_USER_NAME, false, new StringCellRenderer(this), false));
        this.table.addColumn(new SwitchPublisher(Messages.READ_ONLY_HEADER, SnmpUserPanel2.READ_ONLY_COLUMN, true));
        this.table.addColumn(new SwitchPublisher(Messages.ENGINEER_HEADER, SnmpUserPanel2.ENGINEER_COLUMN, true));
        this.table.addColumn(new SwitchPublisher(Messages.ADMIN_HEADER, SnmpUserPanel2.ADMIN_COLUMN, true));
        this.table.addColumn(new SwitchPublisher(Messages.CRYPTO_HEADER, SnmpUserPanel2.CRYPTO_COLUMN, true));
        final CellButtonEditor cellButtonEditor = new CellButtonEditor(Messages.ROLES_LABEL.text(new String[0]), SnmpUserPanel2.ROLES_COLUMN);
        final CellButtonEditor cellButtonEditor2 = new CellButtonEditor(Messages.SECONDARY_ACTION_HEADER.text(new String[0]), SnmpUserPanel2.SECONDARY_ACTION_COLUMN);
        this.table.addColumn(cellButtonEditor);
        this.table.addColumn(cellButtonEditor2);
        cellButtonEditor.addButtonListener(new NewRowCallback(this, rowsFilteredBy));
        cellButtonEditor2.addButtonListener(new CharsReplyHandler(this, rowsFilteredBy));
        this.table.setRowListener(new ApplicabilityChecker(this));
        this.table.addRowFilter(new VisibilityFilter2(this));
        this.applyButton.addActionListener(new FilterActionListener(this, users));
        this.buttonBar.attach(users, this.applyButton, new PanelStateListener(this, users));
        final ValueCell selectedPublisher = this.table.getSelectedPublisher();
        final OperationNode selectionAction = new OperationNode(new ValidationOperation(this, selectedPublisher, selectionState), selectedPublisher, selectionState);
        this.statusPanel.bindSourceTo(new ValueUpdater2(this, users, selectedPublisher), selectionAction);
        this.accessField.setFieldWidth(3);
        this.secondField.setFieldWidth(3);
        this.thirdField.setFieldWidth(4);
        this.fourthField.setFieldWidth(2);
        this.applyButton.setVisible(UserAccount.create().hasDataFlag());
        this.statusPanel.getEditorComponent().setVisible(UserAccount.create().hasDataFlag());
        this.applyButton.setEnabled(false);
        final JPanel border = PanelFactory.createBorderPanel();
        if (PortPairPanel.isRemoteEnabled()) {
            border.add(PanelFactory.createGridRow(new JComponent[] { this.headerPanel, this.authSelector.getPanel() }), "North");
        }
        else if (UserAccount.create().hasDataFlag()) {
            border.add(this.headerPanel, "North");
        }
        border.add(this.detailsPanel, "Center");
        this.detailsPanel.add(this.nameLabel, GridBagBuilder.makeConstraints(0, 0, 1, 1, 0.0, 0.0, 18, 17, new Insets(6, 3, 6, 0)));
        this.detailsPanel.add(this.versionLabel, GridBagBuilder.makeConstraints(0, 1, 1, 1, 0.0, 0.0, 18, 17, new Insets(0, 3, 6, 0)));
        this.detailsPanel.add(this.timeLabel, GridBagBuilder.makeConstraints(0, 2, 1, 1, 0.0, 0.0, 18, 17, new Insets(0, 3, 12, 0)));
        JComponent rowPanelWithGaps;
        if (UserAccount.create().hasCryptoFlag()) {
            rowPanelWithGaps = PanelFactory.createPaddedPanel(this.table.getEditorComponent());
        }
        else {
            rowPanelWithGaps = PanelFactory.createTitledSection(Messages.USERS_TITLE, this.table.getEditorComponent());
        }
        rowPanelWithGaps.add(PanelFactory.createSplitPanel(new JComponent[] { this.applyButton }, new JComponent[] { this.statusPanel.getEditorComponent() }), "South");
        if (UserAccount.create().hasCryptoFlag() && UserAccount.create().isAdminLevel()) {
            this.tabs.addTab(Messages.USERS_TITLE.text(new String[0]), rowPanelWithGaps);
            this.tabs.addTab(Messages.SNMP_USERS_TAB.text(new String[0]), this.tabContent);
            this.detailsPanel.add(this.tabs, new GridBagBuilder(0, 4, (byte)0).fillHorizontalExpand().getConstraints());
        }
        else {
            this.detailsPanel.add(rowPanelWithGaps, new GridBagBuilder(0, 4, (byte)0).fillHorizontalExpand().getConstraints());
        }
        final JPanel formPanel = PanelFactory.createGridBagPanel();
        PanelFactory.addFormPair(formPanel, this.nameField.getLabel(), this.nameField.getEditorComponent(), 0);
        PanelFactory.addFormPair(formPanel, this.accessField.getDescriptionLabel(), this.accessField.getSpinner(), 1);
        PanelFactory.addFormPair(formPanel, this.secondField.getDescriptionLabel(), this.secondField.getSpinner(), 2);
        PanelFactory.addFormPair(formPanel, this.fourthField.getDescriptionLabel(), PanelFactory.createEastSplitPanel(this.fourthField.getSpinner(), new JLabel(Messages.SHORT_PERIOD_UNIT.text(new String[0]))), 3);
        PanelFactory.addFormPair(formPanel, this.thirdField.getDescriptionLabel(), PanelFactory.createEastSplitPanel(this.thirdField.getSpinner(), new JLabel(Messages.LONG_PERIOD_UNIT.text(new String[0]))), 4);
        this.headerPanel.add(PanelFactory.createNorthPanel(formPanel), "West");
        this.contentPanel.add(border);
        this.tabs.restoreSelection();
    }
    
    public static ValueCell createUserPublisher(final Scope scope) {
        final Tables.SnmpUser user = (Tables.SnmpUser) scope.columns((SnmpUserPanel2.userType != null) ? SnmpUserPanel2.userType : (SnmpUserPanel2.userType = new Tables.SnmpUser[0].getClass().getComponentType()));
        // TablePublishers.firstValue read as the existing has-rows cell (MainPanel uses it as a Boolean: an SNMP user exists).
        return SortedSetsToLists.fromNode(FilteredTable2.ofValue(user, user.name(), ""));
    }
    
    public static Tables.SnmpUser loadUser(final Scope scope) {
        final Tables.SnmpUser user = (Tables.SnmpUser) scope.columns((SnmpUserPanel2.userType != null) ? SnmpUserPanel2.userType : (SnmpUserPanel2.userType = new Tables.SnmpUser[0].getClass().getComponentType()));
        final Scope cached = scope.cached();
        final Table matched = RowMatcher.match(user, cached.columns((SnmpUserPanel2.userType != null) ? SnmpUserPanel2.userType : (SnmpUserPanel2.userType = new Tables.SnmpUser[0].getClass().getComponentType())), user.name(), new BlankStringFilter(), "");
        return (Tables.SnmpUser) TypedRows.proxy(matched, (SnmpUserPanel2.userType != null) ? SnmpUserPanel2.userType : (SnmpUserPanel2.userType = new Tables.SnmpUser[0].getClass().getComponentType()));
    }
    
    private CellButtonEditor createCellButton(final Table table, final ColumnRow columnRow, final ColumnRow columnRow2, final UserDialogMode kind, final Strings label) {
        final CellButtonEditor cellButtonEditor;
        (cellButtonEditor = new CellButtonEditor(label.text(new String[0]), columnRow)).addButtonListener(new ChangeHandler2(this, table, kind, columnRow, columnRow2));
        return cellButtonEditor;
    }
    
    public final JPanel getPanel() {
        return this.contentPanel;
    }
    
    static void storeUser(final SnmpUserPanel2 panel, final char[] password, final ObjectIdentifier2 row) {
        if (UserAccount.create().canChangePassword()) {
            // The request classes read as the program's SET path (ChildItem.connect, SecureTerminalConnection.logOff):
            // a ConnectionContext batch holding the user row's password column, sent on the current session as a SET.
            final ConnectionContext batch = new ConnectionContext();
            final DisplayStringObject write;
            (write = new DisplayStringObject(SlotContext.primary, ProtocolFields.SNMP_USER_PASSWORD, row)).setValue(new String(password));
            batch.addEntry(write);
            final SecureTerminalConnection dispatcher;
            if ((dispatcher = ConnectionManager.getInstance().getCurrentSession()) != null) {
                dispatcher.sendRequest(new PasswordChangeCallback(panel), null, batch, LimitSpec.first(RequestKind.SET));
            }
        }
    }
    
    static boolean isOwnAccount(final SnmpUserPanel2 panel, final TableRow row) {
        if (UserAccount.create().isUserSession() && ((String) row.get(ProtocolFields.SNMP_USER_NAME)).equals(UserAccount.create().getName())) {
            return true;
        }
        return false;
    }
    
    /** Whether the row is the account of the user logged on (read from the table's row). */
    static boolean canAccessUser(final SnmpUserPanel2 panel, final MutableTable row) {
        return UserAccount.create().isUserSession() && ((String) row.getValue2(ProtocolFields.SNMP_USER_NAME)).equals(UserAccount.create().getName());
    }
    
    static List collectNames(final SnmpUserPanel2 panel, final CombinedTable users) {
        final ArrayList names = new ArrayList();
        for (int i = 0; i < users.getRowCount(); i++) {
            names.add(users.getValue(i, ProtocolFields.SNMP_USER_NAME));
        }
        return names;
    }
    
    static {
        SELECTED_COLUMN = new NamedColumn(false);
        READ_ONLY_COLUMN = new NamedColumn("read only", false);
        ONLY_ADMIN_COLUMN = new NamedColumn("only admin", false);
        ENGINEER_COLUMN = new NamedColumn("engineer", false);
        ADMIN_COLUMN = new NamedColumn("admin", false);
        CRYPTO_COLUMN = new NamedColumn("cypto", false);
        INDEX_COLUMN = new NamedColumn("index", false);
        ROLES_COLUMN = new NamedColumn(true);
        SECONDARY_ACTION_COLUMN = new NamedColumn(true);
        NO_ACCESS = SELECTED_COLUMN;
        SNMP_USER_NO_ACCESS_AUTHENTICATION = SELECTED_COLUMN;
        SHOW_FLAG = ROLES_COLUMN;
        ENABLE_FLAG = SECONDARY_ACTION_COLUMN;
        SNMP_USER_ADMIN_ACCESS_GRANTED = ONLY_ADMIN_COLUMN;
        SNMP_USER_ALLOWED_INSTANCES = INDEX_COLUMN;
        LOCK = new Object();
    }
}
