/*
 * Builds the operating-mode chooser panel and provides static factories for value cells derived
 * from the operating mode. The constructor lays out a ComboWidget's label and component side by
 * side above an empty filler. It binds the combo's choices, computed through NcmPortSourceOperator
 * from the available-mode cell, to the operating-mode cell with ConstantBinding.TRUE as the
 * default. The static methods wrap the operating mode either through NcmModeOperator or as an
 * equality test against loopSwitch. The filtered variants pass those cells to
 * OptionalText.prefixed with a Strings.azn message naming mlppp or loopSwitch.
 */
package portal.config.ncm;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentHolder;

import unnamed.AllEqualCondition;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.OptionalText;
import unnamed.Scope;
import unnamed.Strings;

import syviza.definition.NcmOperatingMode;

public final class NcmPanelFactory implements ComponentHolder {
  public NcmPanelFactory(final Scope fkSource) {
    this.tabPanel = new ComboWidget(Strings.OV.format(new String[0]));

    this.panel = new JPanel();
    panel.setLayout(new FormLayout());
    panel.add(this.tabPanel.getLabel(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 6, 6, 3), 0, 0));
    panel.add(this.tabPanel.getComponent(), new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 3, 6, 6), 0, 0));
    // The EmptyPanel sits below the label and combo and is the only component here given the 1.0
    // values.
    panel.add(new EmptyPanel(), new LayoutSpec(1, 1, 2, 2, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

    {
      final Scope context = fkSource;

      final ValueCell ownerRelation = NcmMappings.availableOperatingMode(context);
      // The node wraps NcmPortSourceOperator, which is built from this factory, the scope and the
      // available-mode cell, and the node also takes that same cell as its input.
      final OperationNode listenerChain = new OperationNode(new NcmPortSourceOperator(this, context, ownerRelation), ownerRelation);
      final ValueCell primaryStream = NcmMappings.operatingMode(context);
      this.tabPanel.bindWithDefault(listenerChain, primaryStream, ConstantBinding.TRUE);
    }
  }

  public static ValueCell createSourceStream(final Scope fkSource) {
    final ValueCell operatingMode = NcmMappings.operatingMode(fkSource);
    // The operating-mode cell is handed both to NcmModeOperator and to the node as its input.
    return new OperationNode(new NcmModeOperator(operatingMode), operatingMode);
  }

  public static ValueCell createFilteredSourceStream(final Scope fkSource) {
    return OptionalText.prefixed(NcmPanelFactory.createSourceStream(fkSource), Strings.azn.format(new String[]{NcmOperatingMode.mlppp.getDisplayName()}));
  }

  public static ValueCell createPortSource(final Scope fkSource) {
    // Produces a condition cell comparing the operating mode with the constant loopSwitch.
    return AllEqualCondition.matchesConstant(NcmOperatingMode.loopSwitch, NcmMappings.operatingMode(fkSource));
  }

  public static ValueCell createFilteredPortSource(final Scope fkSource) {
    // Same wrapping as createFilteredSourceStream, but around the loopSwitch condition and with
    // loopSwitch's display name in the message.
    return OptionalText.prefixed(NcmPanelFactory.createPortSource(fkSource), Strings.azn.format(new String[]{NcmOperatingMode.loopSwitch.getDisplayName()}));
  }

  public JComponent getEditorComponent() {
    return this.panel;
  }

  private JPanel panel;
  final private ComboWidget tabPanel;
}
