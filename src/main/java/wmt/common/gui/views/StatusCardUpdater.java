/*
 * Refresh hook that copies the status text to PluginConfigView's message label and picks which
 * card the card panel shows.
 */
package wmt.common.gui.views;

final class StatusCardUpdater
  implements unnamed.Refreshable2 {
  
  public final void refresh() {
    if (view.dataStream.isSettled()) {
      final java.lang.String status = ((unnamed.OptionalText) view.dataStream.getValue()).getValue();
      view.messageLabel.setText(status);
    }
    if (view.contentSource.isSettled() && view.dataStream.isSettled()) {
      java.lang.String response_sthg;
      // The missing flag takes priority. Otherwise a present text shows the normal card and an
      // absent one the licence card. While either publisher is unsettled, the normal card is
      // shown.
      if (((java.lang.Boolean) view.contentSource.getValue()).booleanValue()) response_sthg = "FPGA_MISSING";
      else if (((unnamed.OptionalText) view.dataStream.getValue()).isPresent()) response_sthg = "FPGA_NOT_MISSING";
      else response_sthg = "LICENCE_MISSING";
      view.cardLayout.show(view.cardPanel, response_sthg);
    } else view.cardLayout.show(view.cardPanel, "FPGA_NOT_MISSING");
  }
  
  StatusCardUpdater(final PluginConfigView argument) {
    this.view = argument;
  }
  
  private PluginConfigView view;
  
}
