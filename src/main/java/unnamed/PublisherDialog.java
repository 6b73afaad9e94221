/*
 * Attaches two publishers, built by ProtectionModeController for a scope, to a widget update
 * helper on the main frame. It then reports a launch request to a listener. With a null listener,
 * the constructor returns before creating or attaching anything.
 */
package unnamed;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

public final class PublisherDialog 
{
    final WidgetUpdateHelper panel 
            = new WidgetUpdateHelper();
    
    /**
     * Formatted once, when the class loads.
     */
    public static final String title = Strings.PUBLISHER_DIALOG_TITLE.format();
    
    public PublisherDialog(Scope scope, 
            SettingListener listener) {
        // The public constructor supplies a fresh AppBridge.
        this(scope, listener, new AppBridge());
    }
    
    private PublisherDialog(final Scope scope, 
            final SettingListener listener,
            final AppBridge bridge)
    {
        if (listener == null) {
            return;
        }
        
        final ValueCell 
        combined = ProtectionModeController.createCombinedPublisher(scope);
        
        ValueCell 
        selector = ProtectionModeController.createSelectorPublisher(scope);
        
        // StateUpdateAction is created with the listener and the selector, and both cells are
        // attached against the main frame's content pane.
        this.panel.attachAll(
                new Subscribable[] { combined, selector }, 
                MainFrame.getMainFrame().getContentPane(), 
                new StateUpdateAction(this, listener, selector));
        
        // The listener gets the title, LAUNCH_IDU, and an ErrorDialogHandler holding both cells
        // and the bridge; the last argument is null.
        listener.onValueChanged(title, 
                LaunchMode.LAUNCH_IDU, 
                new ErrorDialogHandler(this, selector, combined, bridge), 
                null);
    }
}
