/*
 * A white strip whose preferred width is one line height of the plain font, on which registered
 * VerticalLabelBar painters draw their labels.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LayerPanel extends JPanel 
{
   
   private List items = new ArrayList();
   
   public LayerPanel() 
   {
      super();
      setFont(PortalLookAndFeel.getPlainFont());
      setPreferredSize(new Dimension(
            getFontMetrics(getFont()).getHeight(), 0));
      setBackground(Color.WHITE);
   }
   
   /**
    * Adds a painter.
    */
   public final void addPainter(VerticalLabelBar painter) 
   {
      items.add(painter);
   }
   
   /**
    * Painters run in the order they were added and after the normal painting, so the labels sit on
    * top; each one gets the current panel width.
    */
   public final void paint(Graphics g) 
   {
      super.paint(g);
      for (Iterator it = items.iterator(); it.hasNext();) 
      {
         VerticalLabelBar painter = (VerticalLabelBar) it.next();
         painter.paintLabel((Graphics2D) g, getWidth());
      }
   }

}
