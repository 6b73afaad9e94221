package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import portal.ui.widgets.LabeledValueTable;

import unnamed.PortFlowBuilder;
import unnamed.Refreshable2;

/**
 * Enables the RWPR view, the scalar table and the throughput view of one channel as the channel's
 * state changes.
 */
final class ChannelStatusUpdater implements Refreshable2
{
  private PortFlowBuilder source;
  private JComponent rwprView;
  private LabeledValueTable table;
  private JComponent throughputView;


  ChannelStatusUpdater(final EthernetDiagnostics container,
      final PortFlowBuilder source,
      final JComponent rwprView,
      final LabeledValueTable table,
      final JComponent throughputView)
  {
    this.source = source;
    this.rwprView = rwprView;
    this.table = table;
    this.throughputView = throughputView;
  }

  /**
   * Apply the channel state to the three views.
   */
  public void refresh()
  {
    final ValueCell state = source.getState();
    // An invalid state counts as not working; a valid value must be a Boolean.
    final boolean isWorking = state.isValid() && ((Boolean)state.getValue()).booleanValue();
    rwprView.setEnabled(isWorking);
    table.getComponent().setEnabled(isWorking);
    throughputView.setEnabled(isWorking);
  }
}
