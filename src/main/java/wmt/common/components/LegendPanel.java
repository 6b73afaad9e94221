/*
 * Builds a bordered legend panel with a title and one swatch-and-label entry per chart style.
 * Entries sit in a TreeMap keyed by the style's ordinal, and every addEntry clears and re-lays the
 * whole panel in key order. The layout is either a column or a row.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Indexes;
import unnamed.Messages;
import unnamed.FormLayout;

import wmt.common.gui.utilities.GridBagBuilder;

public final class LegendPanel
{
   /**
    * Orientation value for a row of entries. The constructor also accepts 0, which stacks them.
    */
   public static int horizontalLayout = 1;

   private final int orientationCode;
   private final JPanel panel = new JPanel(new FormLayout());
   private final Map entries = new TreeMap();
   private static int verticalLayout = 0;

   public LegendPanel(int orientation)
   {
      orientationCode = orientation;

      panel.setBorder(BorderFactory.createCompoundBorder(
         BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
   }

   public final void addEntry(ChartStyle styles)
   {
      // This local panel holds one entry and is separate from the outer legend panel field.
      JPanel panel = new JPanel(new FormLayout());

      JPanel varPanel = new JPanel();
      varPanel.setMinimumSize(new Dimension(12, 12));
      varPanel.setBackground(styles.getColor());
      varPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
      panel.add(varPanel, new GridBagBuilder(0, 0, (byte)0).anchorWest().getConstraints());
      panel.add(new JLabel(styles.getName()), new GridBagBuilder(1, 0, (byte)0).setInsets(new Insets(0, 3, 0, 0)).fillHorizontalExpand().getConstraints());

      // An entry with the same ordinal replaces the earlier one rather than adding a second.
      entries.put(Indexes.boxInt(styles.getOrdinal()), panel);

      rebuildLayout();
   }

   private void rebuildLayout()
   {
      panel.removeAll();
      // The title takes cell (0, 0) with a 12-pixel right gap, so entries are laid out around it.
      panel.add(new JLabel(Messages.legendTitle.format()), GridBagBuilder.makeConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
         GridBagConstraints.NONE, new Insets(0, 0, 0, 12)));

      // orientation 0 stacks the entries vertically, any other value lays them out in a row
      if (orientationCode == 0)
      {
         // Vertical entries start at row 1, below the title, in column 0.
         int y = 1;
         Iterator i = entries.values().iterator();
         while (i.hasNext())
         {
            JPanel panel = (JPanel)i.next();
            this.panel.add(panel, new GridBagBuilder(0, y++, (byte)0).setInsets(new Insets(0, 0, 0, 0)).getConstraints());
         }
      }
      else
      {
         // Horizontal entries start at column 1, right of the title, each with an 8-pixel left
         // gap.
         int x = 1;
         Iterator i = entries.values().iterator();
         while (i.hasNext())
         {
            JPanel panel = (JPanel)i.next();
            this.panel.add(panel, new GridBagBuilder(x++, 0, (byte)0).setInsets(new Insets(0, 8, 0, 0)).getConstraints());
         }
      }

      panel.revalidate();
   }

   public final JComponent getComponent()
   {
      return panel;
   }
}
