package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * A part of the slot grid laid out one of two ways: when the current slot holds a device of the
 * current type it takes the whole part, else the pending slots share it.
 */
final class GridBuilder
  implements PanelViewHandler
{
    private Map components;

    private ContextId currentContext;

    private DeviceType currentType;

    private LayoutSpec currentPlacement;

    private List pending = new ArrayList();

    public GridBuilder(Map components)
    {
      this.components = components;
    }

    public final void setCurrent(ContextId context, DeviceType type, LayoutSpec placement)
    {
      currentContext = context;
      currentType = type;
      currentPlacement = placement;
    }

    /**
     * The device type of a pending slot is not checked; the pending slots are used whenever the
     * current one does not hold a device of the current type.
     */
    public final void addPending(ContextId context, DeviceType type, LayoutSpec placement)
    {
      pending.add(new ViewSlot(context, placement, components));
    }

    public final LayoutSpec getPanelView()
    {
        return currentPlacement;
    }

    public final boolean isVisible(ContextId context)
    {
      if (context == currentContext)
      {
        return true;
      }
      for (Iterator it = pending.iterator(); it.hasNext();)
      {
        if (((ViewSlot) it.next()).isVisible(context))
        {
          return true;
        }
      }
      return false;
    }

    public final void attachPanel(JPanel panel)
    {
      ColumnBinding binding = (ColumnBinding) components.get(currentContext);
      if (binding != null && binding.column == currentType)
      {
        new ViewSlot(currentContext, currentPlacement, components).attachPanel(panel);
        return;
      }
      for (Iterator it = pending.iterator(); it.hasNext();)
      {
        ((ViewSlot) it.next()).attachPanel(panel);
      }
    }
}
