/*
 * Builds a titled settings form whose widgets are bound to model values from the supplied Scope
 * and gated by a chain of derived sources. A licence flag and the host-enabled value yield
 * readySource, and readySource with the name-enabled value yields combinedSource. Each widget and
 * label is bound to one of these, and the limit button also depends on the parent publisher passed
 * in. The constructor creates the sources, binds widgets and labels, then lays them out in nested
 * grid panels; getPanel only hands back the finished root.
 */
package unnamed;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.SpinnerWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ProxySettingsPanel implements PanelProvider
{
    /**
     * Root of the component tree returned by getPanel; outerPanel sits inside it, and contentPanel
     * and the table editor sit inside outerPanel.
     */
    private final JPanel rootPanel = new JPanel(new FormLayout());
    private JPanel outerPanel = new JPanel(new FormLayout());
    private JLabel proxyLabel = new JLabel(Strings.PROXY_LABEL.text());
    private JLabel idleTimeoutLabel = new JLabel(Strings.IDLE_TIMEOUT_LABEL.text());
    CheckBoxField hostField;
    private NumberFieldWidget retryControl;
    private NumberFieldWidget idleControl;
    private CheckBoxField maxBackgroundField;
    private SpinnerWidget spinnerField;
    private ActionButton limitField;
    private ToggleGroupPanel contentPanel = new ToggleGroupPanel(new FormLayout());
    private ResultGrid settingsPanel;
    ValueCell statePublisher;
    WidgetUpdateHelper enabledToggle = new WidgetUpdateHelper();
    private WidgetUpdateHelper visibilityBinder = new WidgetUpdateHelper();
    private WidgetUpdateHelper timeBinder = new WidgetUpdateHelper();
    private JLabel unitLabel = new JLabel(Strings.UNIT_LABEL.text());
    private JLabel timeHint = new JLabel("HH:MM");
    private final ValueCell parentPublisher;

    public ProxySettingsPanel(Scope modelFactory, ValueCell parentPublisher)
    {
        this.parentPublisher = parentPublisher;
        Scope factory = modelFactory;
        // Alias for this, used for the field assignments below.
        ProxySettingsPanel self = this;
        // Licence flag for the RADIUS feature; it feeds the hostField binding, the colour updater
        // and readySource.
        statePublisher = new FieldPublisherFactory(factory).licensedFlag(FeatureLicenseKind.RADIUS);
        ValueCell hostSource = factory.scalarAll(MibDefinitions.HOST_ENABLED);
        self.hostField = new CheckBoxField(Strings.HOST_CHECKBOX_TEXT.text(), Strings.HOST_CHECKBOX_DETAIL.text());
        self.hostField.bindPlain(hostSource, FirstElement.of(hostSource, self.statePublisher));
        // The checkbox foreground is read before the ColorUpdater is attached below, so the
        // updater receives the colour the checkbox started with.
        Color foreground = self.hostField.getCheckBox().getForeground();
        // Widgets bound to combinedSource depend on all three values: the licence flag and
        // hostSource through readySource, plus nameSource.
        ValueCell readySource = AllTrueCombiner.allOfTwo(hostSource, self.statePublisher);
        ValueCell nameSource = factory.scalarAll(MibDefinitions.NAME_ENABLED);
        ValueCell combinedSource = AllTrueCombiner.allOfTwo(readySource, nameSource);
        // Subscribes to both the licence flag and hostSource, so a change to either one runs the
        // ColorUpdater on rootPanel.
        self.enabledToggle.attachAll(new Subscribable[] { self.statePublisher, hostSource }, self.rootPanel, new ColorUpdater(self, foreground, hostSource));
        // Mnemonic 'r' and field width 4; the retry value is gated by readySource, as is the idle
        // control below with its own constants and mnemonic 'i'.
        self.retryControl = new NumberFieldWidget(Strings.RETRY_LABEL, CharacterCache.valueOf('r'), 0);
        self.retryControl.setFieldWidth(4);
        self.retryControl.configureSix(new ConstantBinding(1), new ConstantBinding(2), new ConstantBinding(1), factory.scalarAll(MibDefinitions.RETRY_VALUE), readySource, ConstantBinding.EMPTY_STRING);
        self.idleControl = new NumberFieldWidget(Strings.IDLE_LABEL, CharacterCache.valueOf('i'), 0);
        self.idleControl.setFieldWidth(4);
        self.idleControl.configureSix(new ConstantBinding(1), new ConstantBinding(5), new ConstantBinding(1), factory.scalarAll(MibDefinitions.IDLE_VALUE), readySource, ConstantBinding.EMPTY_STRING);
        ValueCell spinnerSource = factory.scalarAll(MibDefinitions.TIME_VALUE);
        // Unlike the other sources, the limit value is read through immediateScalar with
        // Decimal.ZERO passed alongside it, and only the limit button uses it.
        ValueCheck limitCheck = factory.immediateScalar(MibDefinitions.LIMIT_VALUE, Decimal.ZERO);
        self.maxBackgroundField = new CheckBoxField("", "");
        self.spinnerField = new SpinnerWidget();
        self.limitField = new ActionButton(Strings.LIMIT_BUTTON_TEXT.text(), Strings.LIMIT_BUTTON_DETAIL.text());
        // Same two-argument bindPlain form as hostField, with nameSource as the value and
        // readySource as the second source; proxyLabel is then attached to this checkbox for its
        // 'n' mnemonic.
        self.maxBackgroundField.bindPlain(nameSource, readySource);
        self.proxyLabel.setLabelFor(self.maxBackgroundField.getCheckBox());
        self.proxyLabel.setDisplayedMnemonic('n');
        self.spinnerField.bind(spinnerSource, combinedSource);
        // Only binding that uses the constructor's parentPublisher: the limit button depends on it
        // as well as on combinedSource.
        self.limitField.bind(limitCheck, AllTrueCombiner.allOfTwo(self.parentPublisher, combinedSource));
        // Table of entries whose rows are edited through the columns added below
        Table table = ColumnCopyOperator.create(MibDefinitions.COLUMN_TEXT, MibDefinitions.COLUMN_TEXT_COPY, factory.tableAll(new ObjectDef[] { MibDefinitions.COLUMN_SWITCH, MibDefinitions.COLUMN_BUTTON, MibDefinitions.COLUMN_PORT, MibDefinitions.COLUMN_TEXT, MibDefinitions.COLUMN_TEXT_COPY }));
        // COLUMN_TEXT_COPY is part of the table rows but gets no column of its own; the four
        // columns added below show switch, button, port and text.
        self.settingsPanel = new ResultGrid(table, DisplayOptions.withTitle(Strings.SETTINGS_TABLE_TITLE.text()));
        self.settingsPanel.addColumn(new SwitchPublisher(Strings.SWITCH_COLUMN, MibDefinitions.COLUMN_SWITCH));
        self.settingsPanel.addColumn(new ButtonPublisher(Strings.BUTTON_COLUMN.text(), MibDefinitions.COLUMN_BUTTON, true, MatchRule.IP_VALIDITY_CHECK));
        // Port cells accept 1024 to 65535; withDefault fixes the column's width at 80, not a port.
        self.settingsPanel.addColumn(new NumericColumn(Strings.PORT_COLUMN.text(), MibDefinitions.COLUMN_PORT, 1024, 65535).withDefault(80, false));
        self.settingsPanel.addColumn(new EditableTableView(Strings.TEXT_COLUMN.text(), MibDefinitions.COLUMN_TEXT, true));
        // The unit, proxy and table components follow readySource, and the idle-timeout label with
        // its HH:MM hint follows combinedSource, matching the sources of the widgets they sit
        // beside.
        self.visibilityBinder.attachWithChildren(readySource, self.unitLabel, self.proxyLabel, self.settingsPanel.getEditorComponent());
        self.timeBinder.attachWithChildren(combinedSource, self.idleTimeoutLabel, self.timeHint);
        rootPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.PANEL_TITLE.text()));
        ProxySettingsPanel self2 = this;
        // Row 0 of contentPanel pairs proxyLabel with its checkbox; row 1 holds the idle-timeout
        // label, spinner, HH:MM hint and the limit button anchored east in column 3.
        contentPanel.add(self2.proxyLabel, new GridBagBuilder(0, 0, (byte)0).setInsetsValues(6, 0, 0, 6).build());
        self2.contentPanel.add(self2.maxBackgroundField.getEditorComponent(), new GridBagBuilder(1, 0, (byte)0).setInsetsValues(6, 0, 0, 6).build());
        self2.contentPanel.add(self2.idleTimeoutLabel, new GridBagBuilder(0, 1, (byte)0).setInsetsValues(6, 0, 0, 6).build());
        self2.contentPanel.add(self2.spinnerField.getComponent(), new GridBagBuilder(1, 1, (byte)0).setInsetsValues(6, 6, 0, 3).build());
        self2.contentPanel.add(self2.timeHint, new GridBagBuilder(2, 1, (byte)0).setInsetsValues(6, 0, 0, 6).build());
        self2.contentPanel.add(self2.limitField.getComponent(), new GridBagBuilder(3, 1, (byte)0).anchorEast().setInsetsValues(6, 6, 0, 6).build());
        // Filler at column 3, row 2 with fillBoth takes up the spare space in contentPanel.
        self2.contentPanel.add(new EmptyPanel(), new GridBagBuilder(3, 2, (byte)0).fillBoth().build());
        // outerPanel takes root cell (0,0) with a 12-pixel left inset; its rows 0 to 2 hold the
        // host checkbox, retry and idle controls, with the unit label after the idle field.
        self2.rootPanel.add(self2.outerPanel, GridBagBuilder.makeConstraints(0, 0, 1, 1, 0.0, 0.0, 18, 1, new Insets(0, 12, 0, 0)));
        self2.outerPanel.add(self2.hostField.getEditorComponent(), new GridBagBuilder(0, 0, (byte)0).setInsetsValues(6, 0, 3, 6).build());
        self2.outerPanel.add(self2.retryControl.getDescriptionLabel(), new GridBagBuilder(0, 1, (byte)0).setInsetsValues(6, 3, 0, 6).build());
        self2.outerPanel.add(self2.retryControl.getFieldComponent(), new GridBagBuilder(1, 1, (byte)0).setInsetsValues(6, 0, 0, 0).build());
        self2.outerPanel.add(self2.idleControl.getDescriptionLabel(), new GridBagBuilder(0, 2, (byte)0).setInsetsValues(6, 3, 0, 6).build());
        self2.outerPanel.add(self2.idleControl.getFieldComponent(), new GridBagBuilder(1, 2, (byte)0).setInsetsValues(6, 0, 6, 0).build());
        self2.outerPanel.add(self2.unitLabel, new GridBagBuilder(2, 2, (byte)0).setInsetsValues(6, 6, 6, 0).build());
        // contentPanel and, below it, the table editor each span three columns, at rows 3 and 4.
        self2.outerPanel.add(self2.contentPanel, GridBagBuilder.makeConstraints(0, 3, 3, 1, 0.0, 0.0, 18, 1, new Insets(0, 3, 0, 0)));
        // Filler in column 2 of row 0, beside the host checkbox, with a left inset of 70.
        self2.outerPanel.add(new EmptyPanel(), new GridBagBuilder(2, 0, (byte)0).fillBoth().setInsetsValues(0, 70, 0, 0).build());
        self2.outerPanel.add(self2.settingsPanel.getEditorComponent(), GridBagBuilder.makeConstraints(0, 4, 3, 1, 0.0, 0.0, 18, 1, new Insets(6, 3, 0, 0)));
        // Filler diagonal from outerPanel with fillBoth absorbs the root panel's extra space.
        self2.rootPanel.add(new EmptyPanel(), new GridBagBuilder(1, 1, (byte)0).fillBoth().build());
    }

    /**
     * Creates nothing; every call returns the same root panel the constructor filled.
     */
    public final JPanel getPanel()
    {
        return this.rootPanel;
    }
}
