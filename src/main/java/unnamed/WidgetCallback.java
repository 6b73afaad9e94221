/*
 * Refresh hook that calls SummaryPanel.refreshWidget for the panel and label given to it at
 * construction.
 */
package unnamed;

final class WidgetCallback
implements Refreshable2 {
	WidgetCallback( SummaryPanel owner, portal.ui.widgets.PortalLabel widget ) {
		_owner = owner;
		_widget = widget;
	}
	 
	@Override
	public final void refresh() {
	   SummaryPanel.refreshWidget( _owner, _widget );
	}
	
	private SummaryPanel _owner;
	private portal.ui.widgets.PortalLabel _widget;
}
