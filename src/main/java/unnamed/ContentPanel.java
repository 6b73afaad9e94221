/*
 * Builds a two-row form: a title label beside a live value label, and the spinner's label beside
 * its editor. The value label shows the second cell of a ProtocolColumnSet header pair after
 * scaleByInt with 100. The spinner is configured from constant bindings and the scope's rateCode
 * scalar.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class ContentPanel implements PanelProvider
{
  private final portal.ui.widgets.ComponentListPanel panel = new portal.ui.widgets.ComponentListPanel();
  private final JLabel titleLabel = new JLabel(Strings.titleMessage.format(new String[0]));
  private final portal.ui.widgets.LiveDataLabel valueField =
    new portal.ui.widgets.LiveDataLabel(Strings.valueMessage.format(new String[0]));
  private final portal.ui.widgets.ProgressSpinner chart = new portal.ui.widgets.ProgressSpinner();

  public ContentPanel(Scope scope)
  {
    this.panel.setLayout(new FormLayout());

    Scope fk = scope;
    // Binds the list panel to the operand that OperandSet builds for this scope.
    this.panel.bind(OperandSet.createOperand(fk));
    Pair sourceAndValue = ProtocolColumnSet.createHeader(fk, 4);

    portal.ui.widgets.LiveDataLabel c = this.valueField;
    portal.publishers.ValueCell bo =
      ListConcatenation.asList(portal.publishers.Operations.scaleByInt(
        (portal.publishers.ValueCell) sourceAndValue._y, 100));
    portal.ui.widgets.LiveDataLabel k = c;
    // Only the first source slot is filled; the other two are null.
    c.bindSources(bo, null, null);

    portal.ui.widgets.ProgressSpinner d = this.chart;
    portal.publishers.ConstantBinding cd1 = new portal.publishers.ConstantBinding(-0.8);
    portal.publishers.ConstantBinding cd2 = new portal.publishers.ConstantBinding(0.8);
    // BigDecimal.valueOf(1, 1) is unscaled 1 at scale 1, which is 0.1.
    portal.publishers.ConstantBinding cd3 =
      new portal.publishers.ConstantBinding(new Decimal(BigDecimal.valueOf(1, 1)), (byte) 0);
    portal.publishers.ValueCell bo2 = portal.publishers.Operations.shiftDecimal(
      fk.scalarAll(syviza.definition.MibDefinitions.rateCode), 1);
    portal.publishers.ConstantBinding cd = portal.publishers.ConstantBinding.EMPTY_STRING;
    portal.publishers.ConstantBinding cd4 = cd3;
    portal.publishers.ConstantBinding cd5 = cd2;
    portal.publishers.ConstantBinding cd6 = cd1;
    portal.ui.widgets.ProgressSpinner y = d;
    // configure receives, in order: -0.8, 0.8, the 0.1 binding, the shifted rateCode cell and the
    // empty-string binding.
    d.configure(cd6, cd5, cd4, bo2, cd);

    this.chart.getLabel().setText(Strings.chartTitleMessage.format(new String[0]) + ":");
    // Labels go in column 0 and editors in column 1, on rows 0 and 1, all anchored south-west; the
    // editors also fill vertically.
    this.panel.getPanel().add(this.titleLabel,
      new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte) 0).anchorSouthWest().setInsetsFlags(true, true, false, false).getConstraints());
    this.panel.getPanel().add(this.valueField.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(1, 0, (byte) 0)
      .anchorSouthWest().fillVertical().setInsetsFlags(true, true, false, true).getConstraints());
    this.panel.getPanel().add(this.chart.getLabel(),
      new wmt.common.gui.utilities.GridBagBuilder(0, 1, (byte) 0).anchorSouthWest().setInsetsFlags(true, true, false, false).getConstraints());
    this.panel.getPanel().add(this.chart.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(1, 1, (byte) 0).anchorSouthWest()
      .fillVertical().setInsetsFlags(true, true, false, true).getConstraints());
    // The spacer at cell (2, 2) expands both ways and takes the spare space, so both rows stay
    // packed at the top left.
    this.panel.getPanel().add(new SpacerPanel(),
      new wmt.common.gui.utilities.GridBagBuilder(2, 2, (byte) 0).expandBoth().getConstraints());
  }

  /** Returns the *main* display component */
  public final JPanel getPanel()
  {
    return this.panel.getPanel();
  }
}
