/*
 * Subclass of MultiActionCommand whose execute first tells a page selector which page to select.
 * The page is a ScreenIdentifier built from this action's own key and the context of the key
 * passed in.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

/**
 * Selects this action's page on the page selector before running the inherited execute.
 */
public final class ProxyAction extends MultiActionCommand
{
    private final PageSelectable handler;
    
    public ProxyAction(String key, 
            ViewLabel label, 
            Component component, 
            EmptyBase cat, 
            ActionCallbacks callbacks,
            Publisher[] publishers,
            PageSelectable handler,
            HelpTopic qn)
    {
        super(
                key,
                label,
                component, 
                cat, 
                callbacks, 
                publishers,
                qn);
        
        // The handler is checked after super returns, so a null handler fails construction with a
        // NullPointerException instead of failing later in execute.
        if (handler == null) {
            throw new NullPointerException();
        }
        this.handler = handler;
    }
    
    public final void execute(ActionTarget target, 
            ScreenIdentifier key)
    {
        // Selecting the page before super.execute means the page is already current when the
        // inherited command runs.
        this.handler.selectPage(
                new ScreenIdentifier(
                getKey(), 
                key.getContext()));
        
        super.execute(target, key);
    }
}
