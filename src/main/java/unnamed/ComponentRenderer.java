package unnamed;

import java.awt.Component;

/**
 * Supplies a display component for a value, index and two flags.
 */
public interface ComponentRenderer
{
    Component getComponent( Object o, int i, boolean flag, boolean flag1 );
}
