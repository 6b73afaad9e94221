package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Static helpers that draw mapping connectors between connector panels, in coordinates relative to
 * a given container.
 */
public final class ConnectorRenderer
{
   /**
    * Line colors chosen by index in pickColor; valid indexes are 0 to 3.
    */
   private final static Color[] palette =
   {
      new Color(0xECAE19),
      new Color(0x25B8EE),
      new Color(0xCD117F),
      new Color(0x000000)
   };

   /**
    * Same as drawConnectorOffset with no vertical shift.
    */
   public static void drawConnector(JPanel panel, Graphics2D g, ConnectorPanel source,
      ConnectorPanel target)
   {
      drawConnectorOffset(panel, g, source, target, 0);
   }

   /**
    * Draws an arc connector between two {@link ConnectorPanel}s visible in the
    * specified container.
    * 
    * @param panel the instance in which the mapping is drawn. Mapping
    *        coordinates are relative to it.
    * @param g current graphic context
    * @param source source of mapping
    * @param target target of mapping
    * @param offset offset by which end points shall be translated to change
    *        position of the whole arc
    */
   public static void drawConnectorOffset(JPanel panel, Graphics2D g,
      ConnectorPanel source, ConnectorPanel target, int offset)
   {
      // Nothing is drawn unless both ends are visible and both report isActive2.
      if (!source.isPanelVisible() || !target.isPanelVisible())
      {
         return;
      }
      if (!(source.isActive2() && target.isActive2()))
      {
         return;
      }
      Point p1 = getStartPoint(panel, source);
      // Both ends use the start point, so the arc joins the top-left corners of the two panels.
      Point p2 = getStartPoint(panel, target);
      // Both points move by the same amount, which shifts the whole arc without changing its
      // shape.
      p1.translate(0, offset);
      p2.translate(0, offset);
      // The arc bulges to one side or the other depending on the source mapping's direction.
      drawArcConnector(g, p1, p2, source.getModel().getMapping().isOutbound());
   }

   /**
    * Draws an arc connector between a {@link ConnectorPanel} visible in the
    * specified container and a point. The point is considered to be relative
    * to the specified panel.
    * 
    * @param panel the instance in which the mapping is drawn. Mapping
    *        coordinates are relative to it.
    * @param g current graphic context
    * @param source source of mapping
    * @param absolutePoint target point, relative to the panel
    */
   public static void drawConnectorTo(JPanel panel, Graphics2D g,
      ConnectorPanel source, Point absolutePoint)
   {
      if (!source.isPanelVisible())
      {
         return;
      }
      if (!source.isActive2())
      {
         return;
      }
      Point p1 = getStartPoint(panel, source);
      drawArcConnector(g, p1, absolutePoint, source.getModel().getMapping().isOutbound());
   }

   /**
    * Points more than 6 pixels apart horizontally are joined by a straight line. Nearly vertical
    * pairs get a side arc, so that arcs between panels in one column stay apart.
    */
   public static void drawArcConnector(Graphics2D g, Point p1, Point p2,
      boolean outbound)
   {
      if (Math.abs(p1.x - p2.x) > 6)
      {
         g.drawLine(p1.x, p1.y, p2.x, p2.y);
      }
      else
      {
         String str = null;
         try
         {
            // Ordering the points top to bottom keeps the rotation angle below consistent.
            if (p1.y > p2.y)
            {
               Point tmp = p1;
               p1 = p2;
               p2 = tmp;
            }
            int angle = 60;
            double rad = (angle * Math.PI) / 180;
            // The distance between the points is truncated to int, for example (0,0) to (3,40)
            // gives 40.
            int len = (int) Math.sqrt(square(p2.x - p1.x) + square(p2.y - p1.y));
            int arcWidth = (3 * len) / 4;
            // Identical points are skipped, and so is the division by zero in beta.
            if (len != 0)
            {
               // For len 40 and 60 degrees this gives about 46; arcWidth is 30.
               int arcHeight = (int) Math.round(len / Math.sin(rad));
               int extent = 120;
               // start angle of the arc in degrees
               int arcDir = outbound ? extent : -angle;
               // For arcWidth 30 this gives about 15.
               int cWidth = (int) Math.round(arcWidth * Math.cos(rad));
               // The rotation aligns the arc with the line between the points. Here p2.y > p1.y,
               // because equal y with a small x gap would mean len is zero or very small.
               double beta = -Math.atan(((double) (p2.x - p1.x))
                  / (p2.y - p1.y));
               // Drawing on a copy keeps the rotation off the caller's context.
               Graphics2D g2 = (Graphics2D) g.create();
               int cx = (p1.x + p2.x) / 2;
               int cy = (p1.y + p2.y) / 2;
               g2.rotate(beta, cx, cy);
               int y = cy - (arcHeight / 2);
               int x;
               // The ellipse box is placed right or left of the midpoint, to match the start angle
               // 120 or -60.
               if (outbound)
               {
                  x = cx + ((cWidth - arcWidth) / 2);
               }
               else
               {
                  x = cx - ((cWidth + arcWidth) / 2);
               }
               // The arc parameters are kept only so they can be logged if drawing throws.
               StringBuffer buf = new StringBuffer();
               buf.append(x);
               buf.append(",");
               buf.append(y);
               buf.append(",");
               buf.append(arcHeight);
               buf.append(",");
               buf.append(arcDir);
               buf.append(",");
               buf.append(extent);
               str = buf.toString();
               g2.drawArc(x, y, arcWidth, arcHeight, arcDir, extent);
               // The copy is disposed only on success; if drawing throws, it is left to be
               // collected.
               g2.dispose();
            }
         }
         catch (Exception ex)
         {
            if (str != null)
            {
               System.err.println(Strings.ARC_DRAW_FAILED.format() + " "
                  + str);
            }
            ex.printStackTrace();
         }
      }
   }

   public static double square(double value)
   {
      return value * value;
   }

   /**
    * Translates specified absolute start point coordinates to relative ones in
    * specified container.
    * 
    * @param panel start distance are computed relative to it
    * @param source the source panel, which holds start point
    * @return relative start point
    */
   public static Point getStartPoint(JPanel panel, ConnectorPanel source)
   {
      Point sp1 = panel.getLocation();
      Point lp1 = source.getLocation();
      return new Point(lp1.x - sp1.x, lp1.y - sp1.y);
   }

   /**
    * Translates specified absolute end point coordinates to relative ones in
    * specified container.
    * 
    * @param panel end point are computed relative to this instance
    * @param target the target panel, which holds end point
    * @return relative end point
    */
   public static Point getEndPoint(JPanel panel, ConnectorPanel target)
   {
      Point sp2 = panel.getLocation();
      Point lp2 = target.getBottomPoint();
      return new Point(lp2.x - sp2.x, lp2.y - sp2.y);
   }

   /**
    * Picks right line color.
    * 
    * @param index index of the color to select
    * @param panel panel whose enabled state is checked
    * @return proper line color.
    */
   public static Color pickColor(int index, JPanel panel)
   {
      if (!panel.isEnabled())
      {
         return PortalLookAndFeel.getColor("SecondaryOne");
      }
      return palette[index];
   }
}
