package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.VlanPortConfig;
import portal.publishers.BoundListView;
import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.DefaultLabelFunction;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.ModelStatus;
import unnamed.ObjectDefinitions;
import unnamed.PanelProvider;
import unnamed.ProtectionModeController;
import unnamed.ProtectionType;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.MessageLevel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The unit protection settings of a terminal: whether protection is on, the protection level, the
 * role of this unit and of its partner, the partner's address and the cascade port that joins
 * the two units. The mode cell holds the role: SMALL while protection is off, MEDIUM for the
 * primary unit and LARGE for the secondary one (see ProtectionModeController).
 */
public final class PortSettingsPanel implements PanelProvider {
    /** The flag that turns unit protection on (1) or off (0). */
    private static final ObjectDef PROTECTION_ENABLED = ObjectDefinitions.getInstance().getObject("PROTECTION_ENABLED");
    /** The protection level the unit runs, one of those the level table offers. */
    private static final ObjectDef PROTECTION_LEVEL = ObjectDefinitions.getInstance().getObject("PROTECTION_LEVEL");

    /** The role of this unit: the terminal's protection mode. */
    final ValueCell statusValue;
    /** The role the unit takes when protection is turned on. */
    final ValueCell primaryValue = new CompositePublisher2(ProtectionType.MEDIUM);
    /** The protection level last chosen, offered again when protection is turned back on. */
    final ValueCell secondaryValue = new CompositePublisher2(MessageLevel.none);
    /** The cascade port, PORT_NONE while protection is off. */
    final ValueCell portConfigValue;

    /** Shown instead of the settings while protection is not available. */
    final JLabel titleLabel = new JLabel();
    final JPanel innerPanel = new JPanel(new FormLayout());
    private final JPanel root = new JPanel(new FormLayout());

    private final CheckBoxField enabledField = new CheckBoxField(Strings.unitProtection.format(new String[0]), (String) null);
    private final ComboWidget levelField = new ComboWidget(Strings.PROTECTION_TYPE.format(new String[0]));
    private final LabelWidget2 partnerRoleLabel = new LabelWidget2();
    private final LabelWidget2 partnerAddressLabel = new LabelWidget2();
    private final ComboWidget cascadeField = new ComboWidget(Strings.cascadeLabel.format(new String[0]));
    private final WidgetUpdateHelper visibilityHelper = new WidgetUpdateHelper();

    public PortSettingsPanel(Scope scope) {
        this.statusValue = ProtectionModeController.createModePublisher(scope);

        CePortAndChannelTable.CePortConfigTable portTable = EthernetPortPublishers.portConfigTable(scope);
        Table vlanTable = VlanPortConfig.createTable(scope, true);
        this.portConfigValue = new PublisherWrapper(new ModeSelectionOperation(this, portTable, vlanTable));

        ValueCell levelCell = scope.scalarWithSpeed(PROTECTION_LEVEL, MessageLevel.registry);
        Table levelTable = scope.tableAll(new ObjectDef[] { MibDefinitions.levelColumn });
        ValueCell levelList = OperationNode.of(new NonZeroItemsOperator(levelTable), levelTable);
        ValueCell flagCell = scope.scalarAll(PROTECTION_ENABLED);
        ValueCell enabled = new PublisherWrapper(new SelectionLink(this, levelCell, levelList, flagCell));

        this.enabledField.bindValue(enabled);
        this.levelField.bindValues(levelList, levelCell);
        // The partner always holds the other role, so its role is the flipped mode.
        this.partnerRoleLabel.bind(new PublishedEncodedScalar(this.statusValue, new FlipStateFunction(this)));
        this.partnerAddressLabel.bind(new PublishedEncodedScalar(createStatusBinding(scope), new DefaultLabelFunction()));
        // The choices are the ports of the port table, the values ModeSelectionOperation compares.
        this.cascadeField.bindValues(new BoundListView(portTable, portTable.port()), this.portConfigValue);

        this.titleLabel.setText(Strings.protectionUnavailable.format(new String[0]));

        int row = 0;
        this.innerPanel.add(this.enabledField.getEditorComponent(), new LayoutSpec(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        this.innerPanel.add(new JLabel(Strings.PROTECTION_TYPE.format(new String[0])), new LayoutSpec(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        this.innerPanel.add(this.levelField.getEditorComponent(), new LayoutSpec(1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        this.innerPanel.add(new JLabel(Strings.PARTNER_ROLE_LABEL.format(new String[0])), new LayoutSpec(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        this.innerPanel.add(this.partnerRoleLabel.getEditorComponent(), new LayoutSpec(1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        this.innerPanel.add(new JLabel(Strings.PARTNER_ADDRESS_LABEL.format(new String[0])), new LayoutSpec(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 6), 0, 0));
        this.innerPanel.add(this.partnerAddressLabel.getEditorComponent(), new LayoutSpec(1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        this.innerPanel.add(new JLabel(Strings.cascadeLabel.format(new String[0])), new LayoutSpec(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        this.innerPanel.add(this.cascadeField.getEditorComponent(), new LayoutSpec(1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        this.root.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.root.add(this.titleLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.root.add(this.innerPanel, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The filler takes the spare space, keeping the settings at the top left.
        this.root.add(new EmptyPanel(), new LayoutSpec(10, 10, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // The settings show only while the unit check passes; otherwise the title says why not.
        ValueCell available = ModelStatus.createUnitPublisher(scope);
        this.visibilityHelper.attachAll(new Subscribable[] { available }, this.root, new VisibilityToggleListener(this, available));
    }

    /**
     * The address of the partner unit: of the two paired addresses the one that is not this
     * unit's; when neither is, the role picks (the primary unit's partner is the second address).
     */
    public static ValueCell createStatusBinding(Scope scope) {
        Scope root = scope.root();
        ValueCell firstAddress = root.scalarAll(MibDefinitions.firstAddress);
        ValueCell secondAddress = root.scalarAll(MibDefinitions.secondAddress);
        ValueCell connected = ConnectionManager.getInstance().getPublisher();
        ValueCell ownAddresses = OperationNode.of(new ConnectedAddressList(connected), connected);
        ValueCell mode = ProtectionModeController.createModePublisher(scope);
        return OperationNode.of(new ResolveSelectedValueOperator(firstAddress, secondAddress, ownAddresses, mode), firstAddress, secondAddress, ownAddresses, mode);
    }

    public final JPanel getPanel() {
        return this.root;
    }
}
