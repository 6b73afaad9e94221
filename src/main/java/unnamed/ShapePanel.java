/*
 * Draws shapes over a panel and its children. The shapes are produced by a list of
 * ComponentEditorFactory items. On each paint, items are grouped by their order value, lowest
 * first, and each factory yields an OutlineStyle. Each group is drawn in three passes: outline
 * strokes, then a translucent wash in the panel background, then foreground fills. Later groups
 * therefore land over earlier ones. addItems and clearItems change the list and request a repaint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class ShapePanel
  extends JPanel
{
  private List items = new ArrayList();

  public ShapePanel()
  {
  }

  public ShapePanel(LayoutManager layout)
  {
    super(layout);
  }

  public final void addItems(List editors)
  {
    items.addAll(editors);
    revalidate();
    repaint();
  }

  public final void clearItems()
  {
    items.clear();
    revalidate();
    repaint();
  }

  public final void paintComponent(Graphics gx)
  {
    super.paintComponent(gx);
    paintChildren(gx);
    // A separate Graphics copy keeps the hint, translation and colour changes away from the
    // caller's context; it is released by dispose at the end.
    Graphics2D g = (Graphics2D) gx.create();
    g.setColor(getBackground());
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    // The half-pixel shift places one-pixel antialiased strokes on pixel centres.
    g.translate(0.5, 0.5);

    // Items are grouped by their order and each group is painted in turn
    Map batches = new TreeMap();
    for (Iterator i = items.iterator(); i.hasNext(); )
    {
      // Grouping example: items with orders 2, 0, 2 form group 0 holding the second item and group
      // 2 holding the first and third, and group 0 is painted first.
      final ComponentEditorFactory item = (ComponentEditorFactory) i.next();
      ((List) CollectionUtils.putIfAbsent(batches,
                                          NumberUtil.boxInt(item.getOrder()),
                                          new ArrayList())).add(item);
    }

    for (Iterator i = batches.values().iterator(); i.hasNext();)
    {
      Collection component = (List) i.next();
      List realized = new ArrayList();
      for (Iterator j = component.iterator(); j.hasNext();)
      {
        final ComponentEditorFactory factory = (ComponentEditorFactory) j
            .next();
        // A factory that throws is reported and skipped, while the rest of its group is still
        // drawn; a null style is skipped as well.
        try
        {
          OutlineStyle result;
          if ((result = factory.createEditor(this)) != null)
          {
            realized.add(result);
          }
        }
        catch (Exception ev)
        {
          ev.printStackTrace();
        }
      }
      Iterator j;
      OutlineStyle desc;
      for (j = realized.iterator(); j.hasNext();)
      {
        desc = (OutlineStyle) j.next();
        g.setStroke(desc.getStroke());
        g.setColor(desc.getBackground());
        g.draw(desc.getShape());
      }

      // Alpha 128 of 255 gives a roughly half-transparent wash of the panel background over each
      // shape.
      g.setColor(new Color(getBackground().getRed(), getBackground()
                           .getGreen(), getBackground().getBlue(), 128));
      for (j = realized.iterator(); j.hasNext();)
      {
        desc = (OutlineStyle) j.next();
        g.fill(desc.getShape());
      }

      for (j = realized.iterator(); j.hasNext();)
      {
        desc = (OutlineStyle) j.next();
        // Fills use each style's own foreground, painted after the wash so they sit on top of it.
        g.setColor(desc.getForeground());
        g.fill(desc.getShape());
      }
    }

    g.dispose();
  }

  /**
   * Shows a hand cursor over the component and runs an action on clicks.
   *
   * @param component The component to listen to.
   * @param action The action to execute when the component is clicked on.
   * @param button The button of the mouse to activate on.
   */
  public static void bindClickAction(JComponent component, Runnable action,
      int button)
  {
    component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    component.addMouseListener(new RunnableMouseAdapter(button, action));
  }
}
