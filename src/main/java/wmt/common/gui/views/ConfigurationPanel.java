/*
 * Assembles a configuration form from an item list, a port component panel and a titled details
 * area, with an apply button wired to SubmitActionListener. Both list panels are built on one
 * selection controller. A ComponentGroupBinder connects the form and the apply button to an
 * operation node that runs AllEnabledOperator over the scope's component registry. getPanel
 * returns the assembled form.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;

import wmt.common.gui.utilities.GridBagBuilder;

public final class ConfigurationPanel
  implements unnamed.PanelProvider {
  
  final unnamed.Scope context;
  /**
   * Root form panel; every section is added to it with GridBagBuilder constraints.
   */
  final wmt.common.gui.views.ToggleGroupPanel content = new wmt.common.gui.views.ToggleGroupPanel(new unnamed.FormLayout());
  private final unnamed.ItemListPanel historyPanel;
  private final unnamed.PortComponentPanel rightPanel;
  private final javax.swing.JPanel centerPanel = new javax.swing.JPanel(new BorderLayout());
  private final javax.swing.JButton applyButton = new javax.swing.JButton(unnamed.Strings.APPLY_LABEL.get(new String[]{}));
  private final portal.ui.widgets.ComponentGroupBinder statusRenderer = new portal.ui.widgets.ComponentGroupBinder();
  final unnamed.ComponentRegistry selectionState;
  private final javax.swing.JPanel filterPanel = new javax.swing.JPanel(new unnamed.FormLayout());
  
  public ConfigurationPanel(final unnamed.Scope context) {
    this.context = context;
    applyButton.addActionListener(new wmt.common.gui.views.SubmitActionListener(this));
    filterPanel.setBorder(wmt.common.gui.utilities.PortalLookAndFeel.createTitledBorder(unnamed.Strings.PANEL_TITLE.get(new String[]{})));
    
    // One controller is wrapped in two SubscriptionRegistry instances, so both panels below are
    // built on the same controller.
    final unnamed.SelectionController selectionController = new unnamed.SelectionController(unnamed.Strings.SELECTION_TITLE.get(new String[]{}));
    historyPanel = new unnamed.ItemListPanel(this.context, new unnamed.SubscriptionRegistry(selectionController));
    rightPanel = new unnamed.PortComponentPanel(this.context, new unnamed.SubscriptionRegistry(selectionController));
    
    content.add(historyPanel.getComponent(), new GridBagBuilder(0, 1, (byte) 0).setGridPosition(2, 1).fillHorizontalExpand().getConstraints());
    content.add(applyButton, new GridBagBuilder(0, 2, (byte) 0).setGridPosition(2, 1).anchorNorthEast().setInsetsValues(6, 6, 6, 6).getConstraints());
    
    // Wraps the port panel so it sits at the bottom edge of its cell, while the wrapper takes the
    // titled border set at the end.
    final javax.swing.JPanel rightHeader = new javax.swing.JPanel(new BorderLayout());
    rightHeader.add(rightPanel.getComponent(), BorderLayout.SOUTH);
    content.add(rightHeader, new GridBagBuilder(0, 3, (byte) 0).fillHorizontal().getConstraints());
    
    centerPanel.add(new unnamed.DetailsPanel(this.context).getPanel(), BorderLayout.CENTER);
    centerPanel.setBorder(wmt.common.gui.utilities.PortalLookAndFeel.createTitledBorder(unnamed.Strings.CENTER_TITLE.get(new String[]{})));
    content.add(centerPanel, new GridBagBuilder(1, 3, (byte) 0).fillHorizontal().getConstraints());
    
    new unnamed.MnemonicRegistry();
    // selectionState must be assigned before the bind below, which passes it as the operand of the
    // operation node.
    selectionState = unnamed.ComponentRegistry.forScope(this.context);
    
    // The operation node evaluates AllEnabledOperator over the registry, and the binder connects
    // that node to the form and the apply button.
    statusRenderer.bind(new portal.publishers.OperationNode(new wmt.common.gui.views.AllEnabledOperator(this), selectionState), content, applyButton);
    
    // The list panel's border reuses the same panel title string that filterPanel's border uses.
    historyPanel.getComponent().setBorder(wmt.common.gui.utilities.PortalLookAndFeel.createTitledBorder(unnamed.Strings.PANEL_TITLE.get(new String[]{})));
    rightHeader.setBorder(wmt.common.gui.utilities.PortalLookAndFeel.createTitledBorder(unnamed.Strings.FOOTER_TITLE.get(new String[]{})));
  }
  
  public final javax.swing.JPanel getPanel() {
    return content;
  }
  
}
