/*
 * Contract for building the Swing components shown for one logical component.
 */
package unnamed;

import javax.swing.JComponent;

public interface ComponentProvider2
{
    JComponent[] createComponents(final wmt.common.framework.LogicalComponent2 component);
}
