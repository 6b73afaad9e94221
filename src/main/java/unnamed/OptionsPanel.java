/*
 * Builds an options panel with a titled header that holds a radio toolbar and a footer label.
 * Below the header sit two views side by side, a circuit status view and a settings panel, which
 * start hidden. Binders tie parts of the panel to publishers from the scope: the header to a count
 * publisher, the footer to a bus configuration publisher, and the central panel to the primary and
 * secondary sources. Changes to those sources are handed to an EventDispatchListener.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import wmt.common.framework.PortGroupType;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.BusConfigurationPanel;

public final class OptionsPanel implements PanelProvider {
  private final JComponent header;
  final CircuitConfigView statusView;
  private final portal.ui.widgets.WidgetUpdateHelper headerBinder;
  final ValueCell primarySource;
  private final Component footer;
  final SettingsPanel6 optionsPanel;
  final ValueCell secondarySource;
  private final JPanel rootPanel;
  private final portal.ui.widgets.ComponentGroupBinder footerBinder;
  private final portal.ui.widgets.RadioPanel toolbar;

  public OptionsPanel(boolean primary, Scope scope) {
    toolbar = new portal.ui.widgets.RadioPanel();
    rootPanel = PanelFactory.createBorderPanel();
    footer = BusConfigurationPanel.createLabel(true);
    footerBinder = new portal.ui.widgets.ComponentGroupBinder();
    headerBinder = new portal.ui.widgets.WidgetUpdateHelper();
    optionsPanel = new SettingsPanel6(primary, scope);
    statusView = new CircuitConfigView(scope, false, PortGroupType.ETHERNET_TDM);
    // The primary source is the negation of the allocation publisher, so it is true exactly when
    // that publisher is false; it also drives the toolbar's selection.
    primarySource = NegationOperator.negate(PortAllocationModel.createPublisher(scope));
    secondarySource = PortAllocationModel.createLimitSource(scope);
    toolbar.setup(
      primarySource,
      PortAllocationModel.createCombinedSource(scope),
      Strings.toolbarTitle.formatPublisher(new portal.publishers.ValueCell[0]),
      Strings.toolbarFirstOption.formatPublisher(new portal.publishers.ValueCell[0]),
      Strings.toolbarSecondOption.formatPublisher(new portal.publishers.ValueCell[0]));

    // Both sub-views start invisible; hideSubpanels is package-visible, so other code in this
    // package can hide them again later.
    hideSubpanels();

    Pair header_footer = PanelFactory.createTitledPanel(Strings.optionsTitle.format(new String[0]));
    // The pair's first element is the titled content, wrapped here in a center panel; its second
    // element is a JPanel that takes the toolbar on its west edge.
    header = PanelFactory.createCenterPanel((Component)header_footer._x);
    header.add(footer, BorderLayout.SOUTH);
    ((JPanel)header_footer._y).add(toolbar.getEditorComponent(), BorderLayout.WEST);
    new ComponentGroupBinder().bind(ModelStatus.createCountPublisher(scope), rootPanel, header);
    footerBinder.bind(BusConfigurationPanel.buildConfigPublisher(scope), header, footer);
    rootPanel.add(header, BorderLayout.NORTH);

    // The status view goes in grid column 0 and the settings panel in column 1 of row 0, and both
    // stretch horizontally.
    JPanel panel = new JPanel(new FormLayout());
    panel.add(
      statusView.getEditorComponent(),
      new GridBagBuilder(0, 0, (byte) 0).fillHorizontalExpand().getConstraints());
    panel.add(
      optionsPanel.getEditorComponent(),
      new GridBagBuilder(1, 0, (byte) 0).fillHorizontalExpand().getConstraints());
    rootPanel.add(panel, BorderLayout.CENTER);
    // Changes to either source reach the EventDispatchListener, which gets this panel and so can
    // reach the hidden sub-views.
    headerBinder.attachAll(
      new Subscribable[] {primarySource, secondarySource},
      panel,
      new EventDispatchListener(this));
  }

  final void hideSubpanels() {
    this.statusView.getEditorComponent().setVisible(false);
    this.optionsPanel.getEditorComponent().setVisible(false);
  }

  public JPanel getPanel() {
    return rootPanel;
  }
}
