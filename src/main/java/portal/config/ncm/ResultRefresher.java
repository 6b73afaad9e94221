/*
 * Refreshes the choice lists of two columns in every row of the main panel's data. When the helper
 * reports all widgets enabled, it asks the statistics publisher for ring states and framing states
 * at the current transmission rate. It then applies both lists row by row. Each list is fetched
 * once per refresh and shared by all rows.
 */
package portal.config.ncm;

import java.util.List;

import portal.publishers.ValueHolder;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.LinkType2;
import unnamed.Refreshable2;
import unnamed.StatisticsPublisher;

import wmt.common.framework.LineCoding;
import wmt.common.framework.RingState;
import wmt.common.framework.TransmissionRate;

final class ResultRefresher implements Refreshable2 {

  ResultRefresher(final NcmMainPanel actualPanel,
                  final WidgetUpdateHelper helper,
                  final StatisticsPublisher stream,
                  final ValueHolder source) {
    this.mainPanel = actualPanel;
    this.helper = helper;
    this.statistics = stream;
    this.source = source;
  }

  public void refresh() {
    // When not all are enabled, nothing is fetched or applied.
    if (this.helper.allEnabled()) {
      final List cablingFrames = this.statistics.listRingStates((TransmissionRate)this.source.getValue(), LinkType2.NONE);
      final List framingModes = this.statistics.listFramingStates((TransmissionRate)this.source.getValue(), LinkType2.NONE);
      // The row count is read from dataSource on every pass of the loop.
      for (int i = 0; i < this.mainPanel.dataSource.size2(); i++) {
        // Ring states go to the status column with RingState.NONE, and framing states to the name
        // column with LineCoding.NONE.
        NcmMainPanel.applyChoices(this.mainPanel, cablingFrames, i, NcmMainPanel.statusColumn, RingState.NONE);

        NcmMainPanel.applyChoices(this.mainPanel, framingModes, i, NcmMainPanel.nameColumn, LineCoding.NONE);
      }
    }
  }

  private NcmMainPanel mainPanel;
  private WidgetUpdateHelper helper;
  private StatisticsPublisher statistics;
  private ValueHolder source;
}
