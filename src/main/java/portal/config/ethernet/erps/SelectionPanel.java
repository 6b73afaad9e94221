package portal.config.ethernet.erps;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.Table;

import unnamed.IntegerRange;
import unnamed.NumberUtil;
import unnamed.PanelFactory;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Row of one button per value in [startIndex, endIndex); button i stands for value startIndex + i.
 * Radio buttons go into a ButtonGroup only when exclusive and not in checkbox mode.
 */
final class SelectionPanel {
   final JPanel panel = PanelFactory.createGridPanel(1, 0);
   // For radiobuttons, this manages the exclusivity.
   private final ButtonGroup group = new ButtonGroup();
   final List buttons = new ArrayList();
   // When in toggle mode, and the value-list exceeds the toggle-selection -- we
   // don't want to reset the value (i.e. when all toggles are off) -- this keeps track of 
   // the outer value.
   private Object currentValue;
   private final int firstValue;
   private final boolean exclusive;
   private final ValueAdapter converter;
   private final boolean multiple;
   private final Color[] colors;

   public SelectionPanel(int startIndex, int endIndex, boolean exclusive,
                         boolean multipleSelectionOnly,
                         ValueAdapter converter, Color[] colors) {
      // This public constructor ignores its exclusive argument and always passes true, so panels
      // built through it are exclusive.
      this(startIndex, endIndex, true, multipleSelectionOnly,converter, colors,
           ConfigMode.UNKNOWEN);
   }

   private SelectionPanel(int startIndex, int endIndex, boolean exclusive,
                         boolean multipleSelectionOnly,
                         ValueAdapter converter, Color[] colors,
                         ConfigMode colorPublisher) {
      this(startIndex, endIndex, exclusive, multipleSelectionOnly, converter, colors,
           colorPublisher, null);
   }

   public SelectionPanel(int startIndex, int endIndex, boolean exclusive,
                         boolean multipleSelectionOnly,
                         ValueAdapter converter, Color[] colors,
                         ConfigMode colorPublisher,
                         Checkable canSelectPublisher) {
      this(startIndex, endIndex, exclusive, multipleSelectionOnly, converter, colors,
           colorPublisher, canSelectPublisher, null, -1);
   }

   private SelectionPanel(int startIndex, int endIndex, boolean exclusive,
                         boolean multipleSelectionOnly,
                         ValueAdapter converter, Color[] colors,
                         ConfigMode colorPublisher, Checkable canSelectPublisher,
                         Table colorTable, int colorColumn) {
      this.colors = colors;
      this.firstValue = startIndex;
      this.exclusive = exclusive;
      this.multiple = multipleSelectionOnly;
      this.converter = converter;
      this.panel.setBackground(Color.WHITE);
      AbstractButton button;

      for (int i = startIndex; i < endIndex; i++) {
         button = multipleSelectionOnly ? (AbstractButton)new JCheckBox()
                                        : (AbstractButton)new StrikeRadioButton(this);

         // Per-button colors are applied only when the array has exactly one entry per button; any
         // other length leaves the default background.
         if (colors.length == endIndex - startIndex)
            button.setBackground(colors[i - startIndex]);

         if (exclusive && !multipleSelectionOnly)
            group.add(button);

         buttons.add(button);
         panel.add(button);
      }
   }

   /**
    * Will copy the colors and border from the given pane.
    *
    * @param pane    the counter part with the original settings
    * @param newValue     the value (Integer for index and Set for multiple)
    * @param currentValue the current value. When a multiple choice value
    *                                would not result in any RadioButton selection, no selection will be changed
    *                                and the current value returned
    */
   public final void setValue(JComponent pane, Object newValue, Object currentValue) {
      // Kept so getValue can fall back to it when no button is selected, or merge the selection
      // into it.
      this.currentValue = currentValue;
      if (newValue instanceof Integer) {
         selectIndex(pane, ((Integer)newValue).intValue());
      } else {
         // Ranges and nested sets are flattened into a sorted set of plain integers before
         // matching against buttons.
         Set values = expandSet((Set)newValue);
         int index = 0;

         if (multiple) {
            copyAppearance(pane);

            // select exactly the buttons whose value is contained in the set
            for (Iterator iterator = buttons.iterator(); iterator.hasNext(); index++)
               ((AbstractButton)iterator.next()).setSelected(values.contains(NumberUtil.boxInt(index + firstValue)));
         }
         // same as not "multiple" -- only one number
         else if (values.size() == 1)
            selectIndex(pane, ((Integer)values.iterator().next()).intValue());
         else if (!exclusive) {
            // Several values with non-exclusive radio buttons cannot be shown as one choice, so
            // the matching buttons are selected and all buttons are drawn in the error color.
            copyAppearance(pane);

            // TODO: use a new indicator -- for now indicate non-selection by a different color
            for (int i = 0; i < buttons.size(); i++) {
               AbstractButton button = (AbstractButton)buttons.get(i);
               button.setSelected(values.contains(NumberUtil.boxInt(i + firstValue)));
               button.setForeground(PortalLookAndFeel.getColor("Error"));
            }
         }
      }
   }

   /**
    * Flattens Integers, IntegerRanges (inclusive) and nested Sets; other element types are
    * dropped. For example {2, [4..6]} gives {2, 4, 5, 6} with six buttons from 1.
    */
   private Set expandSet(Set set) {
      Set numbers = new TreeSet();

      for (Iterator iterator = set.iterator(); iterator.hasNext();) {
         Object value = iterator.next();

         if (value instanceof Integer)
            numbers.add((Integer)value);
         else if (value instanceof IntegerRange) {
            IntegerRange range = (IntegerRange)value;
            // The upper bound is clipped to the last button's value, so a range can reach the
            // last button but not past it.
            for (int i = range.getMin(); i <= Math.min(range.getMax(), buttons.size() + firstValue - 1); i++)
               numbers.add(NumberUtil.boxInt(i));
         } else if (value instanceof Set)
            numbers.addAll(expandSet((Set)value));
      }

      return numbers;
   }

   private void selectIndex(JComponent pane, int value) {
      // Converts the value to a button position; values outside the button row change nothing
      // except the appearance.
      int index = value - firstValue;
      copyAppearance(pane);

      if (index < buttons.size() && index >= 0) {
         // With a ButtonGroup, selecting one button clears the others; otherwise every other
         // button is cleared explicitly.
         if (exclusive)
            ((AbstractButton)buttons.get(index)).setSelected(true);
         else {
            int i = 0;

            for (Iterator iterator = buttons.iterator(); iterator.hasNext(); i++)
               ((AbstractButton)iterator.next()).setSelected(i == index);
         }
      }
   }

   /**
    * Make sure, even unselected items show the right look.
    *
    * @param pane
    */
   private void copyAppearance(JComponent pane) {
      // Applied before selection so unselected buttons still match the hosting component.
      panel.setBackground(pane.getBackground());
      panel.setBorder(pane.getBorder());

      // if we have a special color, we do not overwrite
      if (colors.length == 0) {
         for (Iterator iterator = buttons.iterator(); iterator.hasNext();) {
            AbstractButton button = (AbstractButton)iterator.next();
            button.setBackground(pane.getBackground());
            button.setForeground(pane.getForeground());
         }
      }
   }

   /**
    * Single-choice mode returns the first selected button's value; in checkbox mode all selected
    * values are collected. With nothing selected the stored current value is merged with itself.
    */
   public final Object getValue() {
      ValueAdapter converter = this.converter;
      Object currentValue = this.currentValue;
      Set possibleNumbers = new TreeSet();
      int index = 0;

      for (Iterator iterator = buttons.iterator(); iterator.hasNext(); index++) {
         if (((AbstractButton)iterator.next()).isSelected()) {
            if (!multiple)
               return converter.merge(currentValue, converter.fromIndex(index + firstValue));

            possibleNumbers.add(NumberUtil.boxInt(index + firstValue));
         }
      }

      Object value = multiple && possibleNumbers.size() > 0 ? converter.fromIndexSet((TreeSet)possibleNumbers)
                                              : currentValue;
      return converter.merge(currentValue, value);
   }

   public final void setOptionsEnabled(Set enabledOptions, boolean visible) {
      for (int i = 0; i < buttons.size(); i++) {
         // Option numbers here are 1-based, independent of firstValue: option 1 enables the first
         // button.
         boolean optionEnabled = enabledOptions.contains(NumberUtil.boxInt(i + 1));
         ((AbstractButton)buttons.get(i)).setEnabled(optionEnabled);
         ((AbstractButton)buttons.get(i)).setVisible(visible);
      }
   }
}
