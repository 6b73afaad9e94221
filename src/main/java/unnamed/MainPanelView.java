/*
 * Builds a form for one input port. It holds a choice field offering ports A and B and created
 * with NONE, a description field, and a distance panel with its header, status and title labels.
 * The port field is bound to a TwoSlotValue pairing the port state and port setting scalars read
 * at index 0. The whole form sits in a StackLayout2 panel that getPanel returns.
 */
package unnamed;

import javax.swing.JPanel;

public final class MainPanelView implements PanelProvider
{
    private final JPanel panel;
    private final LabeledField2 inputField;
    private final DistanceFieldPanel rightPanel;
    private final LabeledField2 topTable;

    public MainPanelView(final Scope scope) {
        this.panel = new JPanel(new StackLayout2());
        final portal.publishers.ConstantBinding ofList = portal.publishers.ConstantBinding.ofList(new syviza.definition.IfcIfInputPort[] { syviza.definition.IfcIfInputPort.A, syviza.definition.IfcIfInputPort.B });
        this.inputField = new LabeledField2('\0', syviza.definition.IfcIfInputPort.NONE, ofList);
        this.rightPanel = new DistanceFieldPanel();
        this.topTable = new LabeledField2(scope, null, syviza.definition.MibDefinitions.descriptionObject, Strings.fieldLabel.formatArgs(new Object[] { Strings.fieldName.format(new String[0]) }), '\0', this.panel);
        final syviza.definition.ObjectDef portSetting = syviza.definition.MibDefinitions.inputPortSetting;
        final syviza.definition.ObjectDef portState = syviza.definition.MibDefinitions.inputPortState;
        // The state cell is used as a value and the setting cell is cast to Refreshable;
        // TwoSlotValue receives both.
        final portal.publishers.ValueCell scalarMax = scope.scalarMax(portState, new ObjectIdentifier2(0), 5000);
        final portal.publishers.Refreshable refresh = (portal.publishers.Refreshable)scope.scalarMax(portSetting, new ObjectIdentifier2(0), 5000);
        final TwoSlotValue twoSlotValue = new TwoSlotValue(scalarMax, refresh);
        this.inputField.bind(new portal.publishers.ConstantBinding(Strings.inputPortName.formatArgs(new String[0]), (byte)0), twoSlotValue);
        // Grid rows: 0 holds the port field, 1 the description, 2 the distance header at the
        // south-west beside the vertically expanding editor, 3 the status label and 4 the title
        // label.
        final JPanel gridBagPanel = PanelFactory.createGridBagPanel();
        PanelFactory.addFormPair(gridBagPanel, this.inputField.getFieldComponent(), this.inputField.getContainer(), 0);
        PanelFactory.addFormPair(gridBagPanel, this.topTable.getFieldComponent(), this.topTable.getContainer(), 1);
        gridBagPanel.add(this.rightPanel.getHeaderPanel(), new wmt.common.gui.utilities.GridBagBuilder(0, 2, (byte)0).setInsetsFlags(false, false, true, true).anchorSouthWest().getConstraints());
        gridBagPanel.add(this.rightPanel.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(1, 2, (byte)0).setInsetsFlags(false, false, true, true).setGridPosition(1, 1).fillVerticalExpand().getConstraints());
        PanelFactory.addFullRow(gridBagPanel, this.rightPanel.getStatusLabel(), 3);
        PanelFactory.addFullRow(gridBagPanel, this.rightPanel.getTitleLabel(), 4);
        // The distance panel is refreshed with the scope before the form is added to the outer
        // panel.
        this.rightPanel.refresh(scope);
        this.panel.add(gridBagPanel);
    }
    
    public final JPanel getPanel() {
        return this.panel;
    }
}
