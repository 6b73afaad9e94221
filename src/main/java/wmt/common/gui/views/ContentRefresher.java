/*
 * Refresh hook that replaces the right-hand panel of PluginConfigView with the component that the
 * registry's resolver builds for the current device type and context id.
 */
package wmt.common.gui.views;

final class ContentRefresher
  implements unnamed.Refreshable2 {
  
  public final void refresh() {
    if (publisher.isSettled()) {
      view.rightPanel.removeAll();
      publisher.getValue();
      final wmt.common.framework.ContextId id = ((unnamed.ContextBinding) publisher.getValue()).getContextId();
      final wmt.common.framework.DeviceType deviceType;
      final unnamed.ScopeResolver constructor;
      // Content is added only when the device type, the context id and a registered resolver are
      // all present; otherwise the panel stays empty after removeAll.
      if ((deviceType = ((unnamed.ContextBinding) publisher.getValue()).getType()) != null && id != null && (constructor = ((unnamed.ScopeResolver) PluginConfigView.registry.get(deviceType))) != null) {
        view.rightPanel.add((java.awt.Component) constructor.resolve(context.withFramework(id)));
      }
    }
    // Layout and repaint run on every refresh, including when the publisher is unsettled and the
    // old content is kept.
    view.rightPanel.validate();
    view.rightPanel.repaint();
  }
  
  ContentRefresher(final PluginConfigView argument, final portal.publishers.ValueCell publisher, final unnamed.Scope context2) {
    view = argument;
    this.publisher = publisher;
    context = context2;
  }
  
  private PluginConfigView view;
  private portal.publishers.ValueCell publisher;
  private unnamed.Scope context;
  
}
