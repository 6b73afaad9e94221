/*
 * Refresh hook that passes the current context id to PluginConfigView's availability update, or
 * null while the publisher has not settled.
 */
package wmt.common.gui.views;

final class ContextIdUpdater
  implements unnamed.Refreshable2 {
  
  public final void refresh() {
    PluginConfigView.updateAvailabilityOf(view, publisher.isSettled() ? ((unnamed.ContextBinding) publisher.getValue()).getContextId() : null);
  }
  
  ContextIdUpdater(final PluginConfigView argument, final portal.publishers.ValueCell publisher) {
    view = argument;
    this.publisher = publisher;
  }
  
  private PluginConfigView view;
  private portal.publishers.ValueCell publisher;
  
}
