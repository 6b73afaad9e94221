/*
 * Declares a callback that turns one list cell's value and state into a component.
 */
package unnamed;

import java.awt.Component;

public interface ComponentRenderer
{
    Component getComponent( Object value, int index, boolean isSelected, boolean cellHasFocus );
}
