/*
 * Builds a Swing form for one interface's settings and ties its widgets to the cells of a
 * ChoosableTable row. The constructor creates the widgets and lays most of them out once. bind
 * then stores the table, the Scope that supplies the mode value and the VLAN context cell, and
 * creates a new FormModel. refresh must come after bind. For a chosen row index it rebinds every
 * widget to PublishedTableScalar cells for that row, with limits taken from the TR entries, so
 * calling it for another row repoints the same widgets.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.ethernet.erps.PolicerEditorHost;
import portal.publishers.ChoosableTable;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.publishers.ValueList;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.RadioGroupWidget;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.MibDefinitions;

public final class InterfaceSettingsPanel implements PolicerEditorHost
{

    /**
     * config, publisherContext and vlanContext stay null until bind. refresh reads the first two
     * and passes the third on, so it fails if bind has not run.
     */
    private Scope config;
    private ChoosableTable publisherContext;
    private final JPanel panel;
    /**
     * Recreated on each bind, so getFormModel returns null before the first bind.
     */
    private FormModel formModel;
    private final JLabel interfaceLabel;
    private final NumberFieldWidget mrruWidget;
    private final ComponentPanel fragmentWidget;
    private final CheckBoxField acfcWidget;
    private final CheckBoxField pfcWidget;
    private final RadioGroupWidget phcEnableWidget;
    private final CheckBoxField muxEnableWidget;
    private final NumberFieldWidget txFrameSizeWidget;
    private final NumberFieldWidget maxMuxFrameSizeWidget;
    private final NumberFieldWidget maxSubFrameSizeWidget;
    private final NumberFieldWidget maxSubFramesWidget;
    private final ComponentPanel ingressVidWidget;
    private final CheckBoxField phcHeaderWidget;
    private final NumberFieldWidget phcMaxHeaderSizeWidget;
    private final NumberFieldWidget phcMaxTimeWidget;
    private final NumberFieldWidget phcMaxPeriodWidget;

    private ValueCell vlanContext;

    public InterfaceSettingsPanel()
    {
        Insets insets = new Insets(0, 0, 0, 0);
        // Shows the default interface until refresh replaces the text with the bound row's
        // interface.
        interfaceLabel = new JLabel("Interface: " + EthInterface.DEFAULT.getLabel());
        final JLabel nameLabel = new JLabel("Name: ");
        mrruWidget = new NumberFieldWidget();
        // The fragment panel gets the FRAGMENT label here. ingressVidWidget is created without one
        // and receives its label text through updateEight in refresh.
        fragmentWidget = new ComponentPanel(TR.FRAGMENT.getLabel());
        acfcWidget = new CheckBoxField(TR.ACFC.getLocalizedLabel(), (String) null);
        pfcWidget = new CheckBoxField(TR.PFC.getLocalizedLabel(), (String) null);
        phcEnableWidget = new RadioGroupWidget();
        muxEnableWidget = new CheckBoxField(TR.MUX_ENABLE.getLabel(), TR.MUX_ENABLE.getLabel());
        txFrameSizeWidget = new NumberFieldWidget();
        maxMuxFrameSizeWidget = new NumberFieldWidget();
        maxSubFrameSizeWidget = new NumberFieldWidget();
        maxSubFramesWidget = new NumberFieldWidget();
        ingressVidWidget = new ComponentPanel();
        new ToggleGroupPanel();
        new ToggleGroupPanel();
        new ToggleGroupPanel();
        phcHeaderWidget = new CheckBoxField(Strings.PHC_ENABLE_CHECKBOX.format(), (String) null);
        phcMaxHeaderSizeWidget = new NumberFieldWidget();
        phcMaxTimeWidget = new NumberFieldWidget();
        phcMaxPeriodWidget = new NumberFieldWidget();

        // outerPanel and formPanel are the same panel. Its layout is replaced by a FormLayout
        // before anything is added.
        JPanel outerPanel = PanelFactory.createBorderPanel();
        outerPanel.setBorder(BorderFactory.createEtchedBorder());
        JPanel formPanel = outerPanel;
        formPanel.setLayout(new FormLayout());
        formPanel.setBorder(BorderFactory.createEtchedBorder());

        formPanel.add(this.interfaceLabel, new LayoutSpec(0, 0, 6, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        mrruWidget.getDescriptionLabel().setText(TR.MRRU.getLabel() + ":");
        formPanel.add(mrruWidget.getDescriptionLabel(), new LayoutSpec(0, 3, 2, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        formPanel.add(mrruWidget.getEditorComponent(), new LayoutSpec(2, 3, 4, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        // Each setting is added as its editor plus a ColorSwatch that gets the same TR entry and
        // editor component. The swatch uses a first LayoutSpec argument of 6 and the same second
        // argument as its editor.
        formPanel.add(new ColorSwatch(this, TR.MRRU, mrruWidget.getEditorComponent()), new LayoutSpec(6, 3, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        formPanel.add(fragmentWidget.getEditorComponent(), new LayoutSpec(0, 4, 6, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        // This swatch is keyed by FRAGMENT_SIZE, the same entry whose limits refresh gives this
        // widget.
        formPanel.add(new ColorSwatch(this, TR.FRAGMENT_SIZE, fragmentWidget.getEditorComponent()), new LayoutSpec(6, 4, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        formPanel.add(acfcWidget.getEditorComponent(), new LayoutSpec(0, 5, 6, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        formPanel.add(new ColorSwatch(this, TR.ACFC, acfcWidget.getEditorComponent()), new LayoutSpec(6, 5, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        formPanel.add(pfcWidget.getEditorComponent(), new LayoutSpec(0, 6, 6, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        formPanel.add(new ColorSwatch(this, TR.PFC, pfcWidget.getEditorComponent()), new LayoutSpec(6, 6, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        formPanel.add(ingressVidWidget.getEditorComponent(), new LayoutSpec(0, 9, 6, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));
        formPanel.add(new ColorSwatch(this, TR.INGRESS_VID, ingressVidWidget.getEditorComponent()), new LayoutSpec(6, 9, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        // PHC settings sit in their own titled group, with the header checkbox on top and a nested
        // grid for the three numeric limits below it. The group is added to the form as one
        // component.
        ToggleGroupPanel phcPanel = new ToggleGroupPanel(new FormLayout());
        ToggleGroupPanel phcGridPanel = new ToggleGroupPanel(new FormLayout());
        phcPanel.setBorder(PortalLookAndFeel.createTitledBorder(TR.PHC_ENABLE.getLocalizedLabel()));
        phcMaxHeaderSizeWidget.getDescriptionLabel().setText(TR.PHC_MAX_HEADER_SIZE.getLabel());
        phcMaxHeaderSizeWidget.getSpinner().setMinimumSize(new Dimension(100, 25));
        phcMaxHeaderSizeWidget.getEditorComponent().setMinimumSize(new Dimension(100, 25));
        phcGridPanel.add(phcMaxHeaderSizeWidget.getDescriptionLabel(), new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(6, 6, 3, 3), 0, 0));
        phcGridPanel.add(phcMaxHeaderSizeWidget.getEditorComponent(), new LayoutSpec(2, 1, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(6, 3, 3, 6), 0, 0));

        phcMaxPeriodWidget.getDescriptionLabel().setText(TR.PHC_MAX_PERIOD.getLabel());
        phcGridPanel.add(phcMaxPeriodWidget.getDescriptionLabel(), new LayoutSpec(1, 2, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(3, 6, 3, 3), 0, 0));
        phcGridPanel.add(phcMaxPeriodWidget.getEditorComponent(), new LayoutSpec(2, 2, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(3, 3, 3, 6), 0, 0));

        phcMaxTimeWidget.getDescriptionLabel().setText(TR.PHC_MAX_TIME.getLabel());
        phcGridPanel.add(phcMaxTimeWidget.getDescriptionLabel(), new LayoutSpec(1, 3, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(3, 6, 3, 3), 0, 0));
        phcGridPanel.add(phcMaxTimeWidget.getEditorComponent(), new LayoutSpec(2, 3, 1, 1, 1.0D, 0.0D, 18, 2, new Insets(3, 3, 3, 6), 0, 0));

        phcPanel.add(PanelFactory.createNorthPanel(phcHeaderWidget.getEditorComponent()), new LayoutSpec(0, 0, 1, 1, 0.0D, 1.0D, 18, 0, new Insets(0, 6, 0, 0), 0, 0));
        phcPanel.add(phcGridPanel, new LayoutSpec(0, 1, 1, 1, 1.5D, 0.0D, 18, 1, new Insets(0, 12, 6, 6), 0, 0));
        formPanel.add(phcPanel, new LayoutSpec(0, 11, 10, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 6, 12), 0, 0));
        formPanel.add(new EmptyPanel(), new LayoutSpec(11, 12, 1, 1, 0.1D, 0.1D, 18, 1, new Insets(0, 12, 6, 12), 0, 0));

        formPanel.setEnabled(false);
        panel = formPanel;
    }

    public final void bind(Scope config, ChoosableTable ptable, ValueCell context)
    {
        // Only stores references and builds the FormModel; no widget is bound until refresh is
        // called with a row.
        this.config = config;
        this.publisherContext = ptable;
        this.vlanContext = context;
        this.formModel = new FormModel(Strings.FORM_TITLE.format(), ReportQueryBuilders.biKey, false);
    }

    public final FormModel getFormModel()
    {
        return formModel;
    }

    public final JComponent getEditorComponent()
    {
        return panel;
    }

    /**
     * These PolicerEditorHost members return null or do nothing. The panel's state is reached
     * through getFormModel and getEditorComponent.
     */
    public final ValueCell getValuePublisher()
    {
        return null;
    }

    public final String getSelectedName()
    {
        return null;
    }

    public final java.util.Map getValueMap()
    {
        return null;
    }

    public final void select(Object obj)
    {
    }

    public final void setValue(Object obj, unnamed.TableCell cell)
    {
    }

    public final Object getSelectedValue()
    {
        return null;
    }

    public final void refresh(Object obj, TableCell rowCell)
    {
        // The row's interfaceKey value must be a non-null Decimal. Its int value picks the
        // EthInterface shown in the label.
        Decimal decimal = (Decimal) publisherContext.getValue(rowCell.getRow(), MibDefinitions.interfaceKey);
        interfaceLabel.setText(TR.INTERFACE.getLabel() + ": " + EthInterface.fromValue(decimal.intValue()));
        // k is the table row that every PublishedTableScalar below reads and writes. Each call
        // creates fresh cells for every widget.
        int k = rowCell.getRow();

        // Numeric widgets receive constant bindings of the TR entry's min and max, then
        // ConstantBinding.ONE, then the row cell that holds the value.
        mrruWidget.configure(
                new ConstantBinding(TR.MRRU.getMin()),
                new ConstantBinding(TR.MRRU.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.mrruKey));
        // The fragment panel takes the fragmentKey cell first and the fragmentSizeKey cell last,
        // with the FRAGMENT_SIZE limits between them.
        fragmentWidget.updateFive(
                new PublishedTableScalar(publisherContext, k, MibDefinitions.fragmentKey),
                new ConstantBinding(TR.FRAGMENT_SIZE.getMin()),
                new ConstantBinding(TR.FRAGMENT_SIZE.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.fragmentSizeKey));
        acfcWidget.bindValue(new PublishedTableScalar(publisherContext, k, MibDefinitions.acfcKey));
        pfcWidget.bindValue(new PublishedTableScalar(publisherContext, k, MibDefinitions.pfcKey));

        PublishedTableScalar cell = new PublishedTableScalar(publisherContext, k, MibDefinitions.enableKey);
        // The raw enableKey cell is wrapped in a PublishedEncodedScalar with a DESCRIPTOR
        // converter. The radio group offers LONG then SHORT, stacked vertically.
        final PublishedEncodedScalar valueCell = new PublishedEncodedScalar(cell, new ValueConverter2(SequenceSizeType.DESCRIPTOR));
        final ValueList valueList = new ValueList(new SequenceSizeType[]{SequenceSizeType.LONG, SequenceSizeType.SHORT});
        phcEnableWidget.setHorizontal(false);
        phcEnableWidget.load(valueList, valueCell);

        muxEnableWidget.bindValue(new PublishedTableScalar(publisherContext, k, MibDefinitions.sharedKey));
        // Each of the four mux size fields gets a new cell on sharedKey as its fifth argument, the
        // same column muxEnableWidget is bound to, and ConstantBinding.EMPTY_STRING as its sixth.
        txFrameSizeWidget.configureSix(
                new ConstantBinding(TR.TX_FRAME_SIZE.getMin()),
                new ConstantBinding(TR.TX_FRAME_SIZE.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.txFrameSizeKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.sharedKey),
                ConstantBinding.EMPTY_STRING);
        maxMuxFrameSizeWidget.configureSix(
                new ConstantBinding(TR.MAX_MUX_FRAME_SIZE.getMin()),
                new ConstantBinding(TR.MAX_MUX_FRAME_SIZE.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.maxMuxFrameSizeKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.sharedKey),
                ConstantBinding.EMPTY_STRING);
        maxSubFrameSizeWidget.configureSix(
                new ConstantBinding(TR.MAX_SUB_FRAME_SIZE.getMin()),
                new ConstantBinding(TR.MAX_SUB_FRAME_SIZE.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.maxSubFrameSizeKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.sharedKey),
                ConstantBinding.EMPTY_STRING);
        maxSubFramesWidget.configureSix(
                new ConstantBinding(TR.MAX_SUB_FRAMES.getMin()),
                new ConstantBinding(TR.MAX_SUB_FRAMES.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.maxSubFramesKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.sharedKey),
                ConstantBinding.EMPTY_STRING);

        // The four gate columns of the row feed two derived cells. IntPairSync over C and D
        // becomes the ingress VID value cell. BooleanGate over all four, plus the row index and
        // the table, becomes gateCell.
        final PublishedTableScalar gKeyA = new PublishedTableScalar(publisherContext, k, MibDefinitions.gateKeyA);
        final PublishedTableScalar gKeyB = new PublishedTableScalar(publisherContext, k, MibDefinitions.gateKeyB);
        final PublishedTableScalar gKeyC = new PublishedTableScalar(publisherContext, k, MibDefinitions.gateKeyC);
        final PublishedTableScalar gKeyD = new PublishedTableScalar(publisherContext, k, MibDefinitions.gateKeyD);
        ValueCell ingressVidCell = PublisherWrapper.wrap(new IntPairSync(this, gKeyC, gKeyD));
        PublisherWrapper gateCell = new PublisherWrapper(new BooleanGate(gKeyA, gKeyB, gKeyC, gKeyD, new ConstantBinding(k), publisherContext));
        // The mode comes from config.scalarAll rather than from the table row, converted with
        // NamedEnumValue.MODE_PARAM.
        PublishedEncodedScalar modeCell = new PublishedEncodedScalar(config.scalarAll(MibDefinitions.modeKey),
                new ValueConverter2(NamedEnumValue.MODE_PARAM));
        // The operation depends on both gateCell and modeCell, so a change in either one recomputes the
        // enabled state.
        final OperationNode gKeysEnableChecker = new OperationNode(
                new EnableCheckOperation(this, modeCell, gateCell), gateCell, modeCell);

        // With mode VID_ROUTING and gateCell true, gKeysEnableChecker yields false; any other pair
        // yields true. The widget gets gateCell and that result first, then the INGRESS_VID
        // limits, the value cell, the VLAN context cell and the label text.
        ingressVidWidget.updateEight(
                gateCell, gKeysEnableChecker,
                new ConstantBinding(TR.INGRESS_VID.getMin()),
                new ConstantBinding(TR.INGRESS_VID.getMax()),
                ConstantBinding.ONE,
                ingressVidCell,
                vlanContext,
                new ConstantBinding(TR.INGRESS_VID.getLabel() + ":", (byte) 0));

        phcHeaderWidget.bindValue(new PublishedTableScalar(publisherContext, k, MibDefinitions.phcEnableKey));

        // Each of the three PHC numeric fields gets a new phcEnableKey cell as its fifth argument,
        // the same column the header checkbox binds. The sixth argument is a constant made from
        // the TR entry's description.
        ConstantBinding phcMaxHeaderSizeLabel = new ConstantBinding(TR.PHC_MAX_HEADER_SIZE.getDescription(), (byte) 0);
        phcMaxHeaderSizeWidget.configureSix(
                new ConstantBinding(TR.PHC_MAX_HEADER_SIZE.getMin()),
                new ConstantBinding(TR.PHC_MAX_HEADER_SIZE.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.phcMaxHeaderSizeKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.phcEnableKey),
                phcMaxHeaderSizeLabel);

        ConstantBinding phcMaxTimeLabel = new ConstantBinding(TR.PHC_MAX_TIME.getDescription(), (byte) 0);
        phcMaxTimeWidget.configureSix(
                new ConstantBinding(TR.PHC_MAX_TIME.getMin()),
                new ConstantBinding(TR.PHC_MAX_TIME.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.phcMaxTimeKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.phcEnableKey),
                phcMaxTimeLabel);

        ConstantBinding phcMaxPeriodLabel = new ConstantBinding(TR.PHC_MAX_PERIOD.getDescription(), (byte) 0);
        phcMaxPeriodWidget.configureSix(
                new ConstantBinding(TR.PHC_MAX_PERIOD.getMin()),
                new ConstantBinding(TR.PHC_MAX_PERIOD.getMax()),
                ConstantBinding.ONE,
                new PublishedTableScalar(publisherContext, k, MibDefinitions.phcMaxPeriodKey),
                new PublishedTableScalar(publisherContext, k, MibDefinitions.phcEnableKey),
                phcMaxPeriodLabel);
    }
    // end refresh
}
