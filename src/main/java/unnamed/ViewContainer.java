/*
 * Contract for a container that shows and hides components, and adds, removes and creates views
 * bound to window identifiers.
 */
package unnamed;

import java.awt.Component;

import wmt.common.gui.views.ResultListener2;

public interface ViewContainer extends ViewObserver
{
    public void setComponentVisible (Component component, boolean visible);

    /**
     * The same as setComponentVisible, under the name the panel controller uses.
     */
    public default void showComponent (Component component, boolean visible)
    {
        // Delegates directly, so implementations only need to supply setComponentVisible.
        setComponentVisible(component, visible);
    }

    public void addView (ResultListener2 view);

    public void removeView (ResultListener2 view);

    public ContextBinding createViewFor (ScreenIdentifier windowIdentifier);
}
