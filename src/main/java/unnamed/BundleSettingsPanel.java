/*
 * Builds a Swing panel for multilink PPP bundle settings and wires each widget to a live value
 * from the given scope. The constructor does all of the work. It creates the widgets, lays out a
 * titled status group with a nested options group above an etched panel that holds the bundle
 * table, and then binds every widget to MIB scalars or derived cells. One decoded bundle-mode cell
 * is shared by three bindings: the selector's state, and the conditions on the status check box
 * and on the counter field. getPanel hands back the finished root panel, and clearSelection is a
 * separate static helper over a table's rows.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.ChoosableTable;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.LabeledTextField;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.ProgressPanel;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;

public final class BundleSettingsPanel
    implements PanelProvider
{
    private final JPanel root = PanelFactory.createBorderPanel();
    private JPanel bundlePanel;
    private ComboWidget bundleSelector;
    private JLabel msduLabel;
    private final LabelWidget2 rateField;
    private final LabelWidget2 msduField;
    private JLabel msduValueLabel;
    private ProgressPanel bundleList;
    private final JPanel settingsPanel;
    /**
     * Built on the same scope. Its editor component fills the table area, and its settings feed
     * the state cell of the bundle selector.
     */
    private final CircuitPanel bundleTableModel;
    private final CheckBoxField optionCheck;
    private ComboWidget rateCombo;
    private final CheckBoxField statusCheck;
    private final LabeledTextField counter;

    public BundleSettingsPanel(Scope scope)
    {
        bundlePanel = PanelFactory.createBorderPanel();
        bundleSelector = new ComboWidget(Strings.BUNDLE_SELECTOR_LABEL);
        msduLabel = new JLabel(Strings.MSDU_TITLE.format(new String[0]));
        // The rate field appends " kbps" to the value it shows, and the MSDU field appends its
        // localized suffix; both SuffixFormat instances take this panel.
        rateField = new LabelWidget2(new SuffixFormat(this, " kbps"), Strings.RATE_TITLE.format(new String[0]), true);
        msduField = new LabelWidget2(new SuffixFormat(this, Strings.MSDU_SUFFIX.format(new String[0])), "MSDU", true);
        msduValueLabel = new JLabel();
        bundleList = new ProgressPanel(Strings.BUNDLE_LIST_TITLE);
        optionCheck = new CheckBoxField(Strings.OPTION_CHECK_TEXT.format(new String[0]), Strings.OPTION_CHECK_TEXT.format(new String[0]));
        rateCombo = new ComboWidget();
        statusCheck = new CheckBoxField(Strings.STATUS_CHECK_TEXT.format(new String[0]), Strings.STATUS_CHECK_TEXT.format(new String[0]));
        // The counter's label text gets the VID routing label as its one format argument.
        counter = new LabeledTextField(Strings.COUNTER_LABEL.withArgs(new Object[] {
            NamedEnumValue.VID_ROUTING.getLabel()
        }), IpAddressType.ip, false);
        bundleTableModel = new CircuitPanel(scope);
        JPanel panel;
        (panel = PanelFactory.createBorderPanel()).setLayout(new FormLayout());
        panel.setBorder(BorderFactory.createTitledBorder(Strings.STATUS_GROUP_TITLE.format(new String[0])));
        msduValueLabel.setText("MSDU:");
        msduField.setLabelBorder(BorderFactory.createLineBorder(Color.GRAY));
        msduField.setLabelForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        panel.add(bundleSelector.getLabel(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 12, 6, 0), 0, 0));
        panel.add(bundleSelector.getEditorComponent(), new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 3, 6, 12), 0, 0));
        panel.add(statusCheck.getEditorComponent(), new LayoutSpec(0, 1, 2, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 12, 6, 0), 0, 0));
        panel.add(counter.getEditorComponent(), new LayoutSpec(0, 2, 2, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 12, 6, 0), 0, 0));
        panel.add(msduLabel, new LayoutSpec(2, 1, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 12, 6, 0), 0, 0));
        panel.add(rateField.getEditorComponent(), new LayoutSpec(3, 1, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 3, 6, 12), 0, 0));
        panel.add(msduValueLabel, new LayoutSpec(2, 2, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 12, 6, 3), 0, 0));
        panel.add(msduField.getEditorComponent(), new LayoutSpec(3, 2, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 3, 6, 12), 0, 0));
        // The nested group holds the framing-mode combo and the option check box, and it is added
        // to the status group as a single cell.
        ToggleGroupPanel groupPanel;
        (groupPanel = new ToggleGroupPanel(new FormLayout())).setBorder(BorderFactory.createTitledBorder(Strings.OPTIONS_GROUP_TITLE.format(new String[0])));
        groupPanel.add(new JLabel(Strings.STATUS_LABEL.format(new String[0])), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 2, new Insets(6, 6, 3, 3), 0, 0));
        groupPanel.add(rateCombo.getEditorComponent(), new LayoutSpec(1, 0, 1, 1, 0.3D, 0.0D, 18, 2, new Insets(6, 3, 3, 6), 0, 0));
        groupPanel.add(optionCheck.getEditorComponent(), new LayoutSpec(0, 1, 2, 1, 0.0D, 0.0D, 18, 2, new Insets(3, 3, 6, 6), 0, 0));
        panel.add(groupPanel, new LayoutSpec(4, 0, 3, 3, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 0, 12), 0, 0));
        panel.add(new SpacerPanel(), new LayoutSpec(6, 6, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        settingsPanel = panel;
        JPanel tablePanel;
        JLabel tableLabel;
        (tableLabel = new JLabel()).setText("Multilink PPP Bundles:");
        tableLabel.setDisplayedMnemonic('f');
        tableLabel.setName("BundleTableLabel");
        JLabel listLabel;
        (listLabel = new JLabel()).setText("Multilink PPP Bundles:");
        listLabel.setLabelFor(bundleList.getEditorComponent());
        (tablePanel = new JPanel()).setLayout(new FormLayout());
        tablePanel.setBorder(BorderFactory.createEtchedBorder());
        tablePanel.add(tableLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(6, 12, 6, 12), 0, 0));
        tablePanel.add(bundleTableModel.getEditorComponent(), new LayoutSpec(0, 1, 4, 4, 1.0D, 1.0D, 18, 1, new Insets(6, 12, 12, 6), 0, 0));
        bundlePanel = tablePanel;
        bundlePanel.setPreferredSize(new Dimension(475, 210));
        root.setLayout(new FormLayout());
        root.add(settingsPanel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        root.add(bundlePanel, new LayoutSpec(0, 1, 1, 1, 2D, 2D, 18, 1, new Insets(0, 12, 2, 12), 0, 0));
        bundlePanel.setVisible(true);
        // binding and source are declared as Object and reused for several cell types in turn, so
        // each cast below must match the value assigned just before it.
        Object binding = new FieldPublisherFactory(scope);
        // The selector's choices come from SupportedTypesOperator applied to the VID routing
        // license value. The first bindValues argument is the choice list, as with the
        // framing-mode combo below.
        ValueCell licenseValue = ((FieldPublisherFactory) (binding)).forLicense(FeatureLicenseKind.VID_ROUTING);
        binding = new OperationNode(new SupportedTypesOperator(this, licenseValue), licenseValue);
        // modeValue decodes BUNDLE_STATE through the MODE_PARAM converter. It is reused for the
        // selector state and for the status and counter conditions, so changing its converter
        // changes all three bindings.
        PublishedEncodedScalar modeValue = new PublishedEncodedScalar(scope.scalar(MibDefinitions.BUNDLE_STATE), new ValueConverter2(NamedEnumValue.MODE_PARAM));
        // The selector's current value is the decoded mode combined with the bundle table's
        // settings by StateOperator.
        ValueCell bundleState = new PublisherWrapper(new StateOperator(modeValue, bundleTableModel.getSettings()));
        bundleSelector.bindValues(((ValueCell) (binding)), bundleState);
        Object source = scope.scalar(MibDefinitions.BUNDLE_RATE);
        // BUNDLE_RATE passes through KbpsConverterOperator before the rate field shows it, and the
        // field's format then adds the " kbps" suffix.
        binding = new OperationNode(new KbpsConverterOperator(this, ((ValueCell) (source))), ((ValueCell) (source)));
        rateField.bind(((ValueCell) (binding)));
        // rateField gets the same gray border and LiveDataValues color as msduField, so the two
        // live readings look alike.
        rateField.setLabelBorder(BorderFactory.createLineBorder(Color.GRAY));
        rateField.setLabelForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        msduField.bind(scope.scalar(MibDefinitions.MSDU_VALUE));
        source = scope.scalar(MibDefinitions.OPTION_VALUE);
        optionCheck.bindValue(((ValueCell) (source)));
        binding = new PublishedEncodedScalar(scope.scalar(MibDefinitions.FRAMING_MODE), new ValueConverter2(FramingMode.framingDescriptor));
        // The combo offers a fixed list of three framing modes in BASIC, ENHANCED, EXTENDED order
        // and shows FRAMING_MODE decoded through framingDescriptor. Another mode needs both a
        // larger array and a new slot here.
        FramingMode modes[] = new FramingMode[3];
        modes[0] = FramingMode.BASIC;
        modes[1] = FramingMode.ENHANCED;
        modes[2] = FramingMode.EXTENDED;
        rateCombo.bindValues(new ConstantBinding(Arrays.asList(modes), (byte)0), ((ValueCell) (binding)));
        source = scope.scalar(MibDefinitions.STATUS_VALUE);
        // Both conditions test the shared modeValue: against IPV4 for the status check box, and
        // below, against VID_ROUTING for the counter, whose limit is MatchRule.DEFAULT.
        binding = AllEqualCondition.matchesConstant(NamedEnumValue.IPV4, modeValue);
        statusCheck.bindPlain(((ValueCell) (source)), ((ValueCell) (binding)));
        binding = AllEqualCondition.matchesConstant(NamedEnumValue.VID_ROUTING, modeValue);
        source = scope.scalar(MibDefinitions.COUNTER_VALUE);
        counter.bindWithLimit(((ValueCell) (source)), new ConstantBinding(MatchRule.DEFAULT, (byte)0), ((ValueCell) (binding)));
    }

    /**
     * Returns the same root instance on every call, since all layout and binding is already done
     * by the constructor.
     */
    public final JPanel getPanel()
    {
        return root;
    }

    // Marks every row that is not yet initialized and gives it its initial value
    static void clearSelection(ChoosableTable table)
    {
        for(int i = 0; i < table.getRowCount(); i++)
        {
            // The cast and booleanValue need a Boolean in every row's ROW_INITIALIZED column; a
            // null there throws NullPointerException.
            Boolean initialized = (Boolean)table.getValue(i, MibDefinitions.ROW_INITIALIZED);
            if(!initialized.booleanValue())
            {
                // Rows whose flag is already true are left untouched, so their stored initial
                // value is kept.
                table.setValue(i, MibDefinitions.ROW_INITIALIZED, DisplayFlags.of(true));
                // Read from the call's NumericValue.ZERO: a new row's initial value is zero (DefaultValueFactory
                // only builds capacity publishers for a scope, which a table does not carry).
                table.setValue(i, MibDefinitions.ROW_INITIAL_VALUE, Decimal.ZERO);
            }
        }
    }
}
