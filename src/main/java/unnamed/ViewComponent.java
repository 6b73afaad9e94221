/*
 * Declares a view that exposes a Swing component and binds to an attribute event.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.AttributeEvent;

public interface ViewComponent {
    public abstract JComponent getComponent();

    public abstract void bind(AttributeEvent event);
}
