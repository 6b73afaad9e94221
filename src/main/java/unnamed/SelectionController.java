package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * A controller encapsulating the operations within a display involved
 * with managing its mouse-click behavior and coordinating its view state
 * with that of the models it displays.
 * </p>
 */

public final class SelectionController
{
  /** Maps each highlighter to the objects it shows */
  private final Map handlerSelections = new HashMap();

  /** The 'Refreshable' listeners for selection changes. */
  private final List changeListeners = new ArrayList();

  /** The listeners for value changes. */
  private final List valueListeners = new ArrayList();

  /** The set of click listeners */
  private final List clickListeners = new ArrayList();

  private final List mouseListeners = new ArrayList();

  /** The current selection. */
  private Object selected;

  /** The first object registered. */
  private Object anchor;

  /** Controls the enabled state */
  private final boolean readOnly;

  /** The mouse event that started the current click or drag */
  private MouseEvent lastMouseEvent;

  private final String name;

  public SelectionController(String name, boolean readOnly)
  {
    this.name = name;
    this.readOnly = readOnly;
  }

  public SelectionController(String name)
  {
    this(name, false);
  }

  public final void unregister(Object source, Highlighter control)
  {
    List handlerTargets = (List) handlerSelections.get(control);
    if (handlerTargets != null)
    {
      // Removes every copy of the source, since register allows duplicates.
      while (handlerTargets.remove(source))
        ;

      // If the target list of this highlighter is empty, remove it from
      // the handlerSelections map.
      if (handlerTargets.isEmpty())
      {
        handlerSelections.remove(control);
      }
    }
  }

  public final void register(Object source, Highlighter control)
  {
    // Maintain the head of the selection list;
    if (anchor == null)
    {
      // Only the first registered source becomes the anchor; unregistering never clears it.
      anchor = source;
    }

    // If this highlighter is not registered yet, add it.
    if (!handlerSelections.containsKey(control))
    {
      handlerSelections.put(control, new ArrayList());
    }

    // Add the target object to the highlighter's target list.
    ((List) handlerSelections.get(control)).add(source);

    // If the target object is currently selected, highlight the Handler.
    if (selected != null && selected.equals(source))
    {
      // A source registered after it was selected is highlighted at once.
      control.setHovered(true);
      fireChange();
    }
  }

  // Handler is hovered over.
  public final void updateHandlers(Object source)
  {
    if (readOnly)
      return;

    Iterator handlers = handlerSelections.keySet().iterator();
    while (handlers.hasNext())
    {
      Highlighter current = (Highlighter) handlers.next();

      // Pressed state marks every highlighter holding the hovered source, and clears it on the
      // rest.
      current.setPressed(((List) handlerSelections.get(current))
          .contains(source));
    }

    fireValue(source);
  }

  // Handler lost hover.
  public final void clearHandlers()
  {
    if (readOnly)
      return;

    Iterator handlers = handlerSelections.keySet().iterator();
    while (handlers.hasNext())
    {
      Highlighter current = (Highlighter) handlers.next();

      current.setPressed(false);
    }

    fireValue(null);
  }

  // Mouse click on a handler.
  public final void onMouseClick(Object source, MouseEvent mouseEvent)
  {
    // Stored before the read-only check, so a later release or drag sees the start even when
    // read-only.
    lastMouseEvent = mouseEvent;

    if (readOnly)
      return;

    // Only a single left click selects; double clicks and other buttons reach the click listeners
    // only.
    if (mouseEvent.getClickCount() == 1
        && mouseEvent.getButton() == MouseEvent.BUTTON1)
    {
      setSelected(source);
    }

    fireMouseEvent(source, mouseEvent);
  }

  // keyboard event.
  public final void onKeyPressed(KeyEvent keyEvent)
  {
    if (readOnly)
      return;

    // Key presses go to the mouse listeners only while a click or drag is in progress.
    if (lastMouseEvent != null)
    {
      Iterator listeners = mouseListeners.iterator();

      while (listeners.hasNext())
      {
        ((MouseKeyListener) listeners.next()).onKeyPress(keyEvent);
      }
    }
  }

  // Handles end of a click or drag.
  public final void onMouseRelease(Object source, MouseEvent mouseEvent)
  {
    if (readOnly)
      return;

    if (mouseEvent.getClickCount() == 1)
    {
      if (mouseEvent.getButton() == MouseEvent.BUTTON1)
      {
        setSelected(source);
      }
    }

    fireMouseEvent(source, mouseEvent);

    if (lastMouseEvent != null)
    {
      Iterator listeners = mouseListeners.iterator();

      while (listeners.hasNext())
      {
        ((MouseKeyListener) listeners.next()).onMouseRelease(lastMouseEvent,
            mouseEvent);
      }
    }

    // Ends the gesture so later drags and key presses are ignored until the next click.
    lastMouseEvent = null;
  }

  private void fireMouseEvent(Object source, MouseEvent mouseEvent)
  {
    Iterator listeners = clickListeners.iterator();
    while (listeners.hasNext())
    {
      ((MouseHandler) listeners.next()).handleMouse(source, mouseEvent);
    }
  }

  public final void onMouseDrag(MouseEvent mouseEvent)
  {
    if (readOnly)
      return;

    if (lastMouseEvent != null)
    {
      Iterator listeners = mouseListeners.iterator();

      while (listeners.hasNext())
      {
        ((MouseKeyListener) listeners.next()).onMouseDrag(lastMouseEvent,
            mouseEvent);
      }
    }
  }

  public final void onMouseWheel(MouseWheelEvent mouseEvent)
  {
    if (readOnly)
      return;

    // The listeners are walked but not notified of wheel events.
    Iterator listeners = mouseListeners.iterator();

    while (listeners.hasNext())
    {
      listeners.next();
    }
  }

  public final void addClickListener(MouseHandler listener)
  {
    clickListeners.add(listener);
  }

  public final void addMouseListener(MouseKeyListener listener)
  {
    mouseListeners.add(listener);
  }

  // Selects the given object; only a registered object gets highlighted.
  public final void setSelected(Object newm)
  {
    // Any object may be stored as the selection, but only one some highlighter holds is
    // highlighted.
    boolean valid = false;
    Iterator colors = handlerSelections.keySet().iterator();

    while (colors.hasNext())
    {
      Highlighter current = (Highlighter) colors.next();
      if (((List) handlerSelections.get(current)).contains(newm))
      {
        valid = true;
        break;
      }
    }

    // If the selection isn't in the list, highlight nothing.
    Object highlighted = (valid == false) ? null : newm;

    // Make sure the object is not already selected.
    if (Checks.equalsNullSafe(newm, selected))
    {
      return;
    }

    selected = newm;

    // Update all the highlighters to reflect the selection.
    Iterator handlers = handlerSelections.keySet().iterator();

    while (handlers.hasNext())
    {
      Highlighter handler = (Highlighter) handlers.next();
      handler.setHovered(
          ((List) handlerSelections.get(handler)).contains(highlighted));
    }

    fireChange();
  }

  public final Object getSelected()
  {
    return selected;
  }

  public final void addChangeListener(Refreshable listener)
  {
    changeListeners.add(listener);
  }

  /** Fires selection change events. */
  private void fireChange()
  {
    // Listeners are walked over a copy so one may add listeners while being notified.
    Iterator listeners = new ArrayList(changeListeners).iterator();

    while (listeners.hasNext())
    {
      Refreshable listener = (Refreshable) listeners.next();

      listener.refresh();
    }
  }

  public final void addValueListener(ValueConsumer listener)
  {
    valueListeners.add(listener);
  }

  /** Fires value change events. */
  private void fireValue(Object value)
  {
    // A copy is walked for the same reason as fireChange.
    Iterator listeners = new ArrayList(valueListeners).iterator();

    while (listeners.hasNext())
    {
      ValueConsumer listener = (ValueConsumer) listeners.next();

      listener.accept(value);
    }
  }

  public final String toString()
  {
    return name + ":" + super.toString();
  }
}
