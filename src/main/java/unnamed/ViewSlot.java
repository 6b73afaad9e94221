/*
 * Panel view handler bound to one ContextId. It is visible only for that exact context object, and
 * it attaches the component mapped to that context, or an empty JPanel when there is none, at its
 * placement.
 */
package unnamed;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.ContextId;

final class ViewSlot
  implements PanelViewHandler
{
    private ContextId context;
    
    private LayoutSpec placement;
    
    private Map components;

    public ViewSlot(ContextId context, LayoutSpec placement, Map components)
    {
      this.context = context;
      this.placement = placement;
      this.components = components;
    }
    
    public final LayoutSpec getPanelView()
    {
        return placement;
    }
    
    public final boolean isVisible(ContextId paramContextId)
    {
    	// This is a reference comparison, not equals.
    	if (context == paramContextId)
        {
          return true;
        }
    	else
    	{
    		return false;
    	}
    }
    
    public final void attachPanel(JPanel paramJPanel)
    {
        JComponent localJComponent;
        if (components.containsKey(context)) {
            // The map values are ColumnBinding objects; their component field is what gets placed.
            localJComponent = ((ColumnBinding)components.get(context)).component;
        } else {
            localJComponent = new JPanel();
        }
        localJComponent.setBorder(SlotPanel.grayBorder);
        // Index 0 puts the component first in the panel's component order, with placement as the
        // layout constraint.
        paramJPanel.add(localJComponent, placement, 0);
    }
}
