/*
 * Sink that treats each value as a result listener and hands it the navigation panel's current
 * view.
 */
package unnamed;

final class ViewUpdater implements ValueSink
{
    private NavigationPanel panel;
    
    
    ViewUpdater(final NavigationPanel panel) {
        this.panel = panel;
    }
    
    public final void accept(final Object value) {
        ((wmt.common.gui.views.ResultListener)value).onResult(this.panel.currentView);
    }
}
