/*
 * Contract for building Swing components for a context from a TwoWayMap.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ContextId;

public interface ComponentFactory4
{
	JComponent[] createComponents(ContextId contextId, TwoWayMap map);
}
