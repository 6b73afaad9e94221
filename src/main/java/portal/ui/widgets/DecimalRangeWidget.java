/*
 * A labeled combo box for choosing or typing a decimal that must lie within a min/max range, kept
 * at three fractional digits. setSources must run first: it fills the choice, selection, bound and
 * editable cells and wires update helpers to them, and the combined availability cell to the
 * panel, combo, text editor and label. refreshChoices rebuilds the items from the choice list
 * filtered to the range and then calls syncSelection to put the selection cell into the combo.
 * applySelection writes a picked item or typed text back to the selection cell. updateForeground
 * switches the editor text to the error color for unlisted or out-of-range values. The updating
 * counter and the detached item listener keep rebuilds from being written back as user choices.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;

import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.AppendToCollection;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.FormLayout;
import unnamed.FormattedComboBox;
import unnamed.FormattedListCellRenderer;
import unnamed.NumberUtil;
import unnamed.Strings;
import unnamed.StringUtils;
import unnamed.TextFilters;
import unnamed.TextUtil;
import unnamed.TreeDebugWindow;
import unnamed.ValueHolder5;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class DecimalRangeWidget implements ComponentHolder {
   private final ToggleGroupPanel panel;
   final FormattedComboBox comboBox;
   private final JLabel label;
   /**
    * Nonzero only while refreshChoices is removing and adding items; parseValue and syncSelection
    * do no work while it is above zero.
    */
   int updating;
   /**
    * Holds the choice-list cell; the renderer gets this holder at construction, so it sees the
    * cell that setSources stores later.
    */
   ValueHolder5 choices;
   /**
    * True restricts the widget to listed values: syncSelection then makes the combo non-editable
    * and updateForeground flags a selection missing from the list.
    */
   ValueCell editable;
   ValueCell selected;
   final ItemListener itemListener;
   private final WidgetUpdateHelper choicesUpdater;
   private final WidgetUpdateHelper boundsUpdater;
   /**
    * Lock flag; one of the three inputs that allOfThree combines in setSources.
    */
   private ValueCell hintSource;
   private WidgetUpdateHelper foregroundUpdater;
   private WidgetUpdateHelper labelUpdater;
   private WidgetUpdateHelper editableUpdater;
   ValueCell minSource;
   ValueCell maxSource;
   /**
    * Number of fractional digits, used for the format pattern, for parsing and for the step shown
    * in the tooltip.
    */
   final int scale;
   final DecimalFormat formatter;
   /**
    * Width in characters, shared with the text document; updateWidth rewrites it.
    */
   private ValueHolder5 widthSource;
   /**
    * Foreground of a fresh text field, used whenever no error color applies.
    */
   private Color defaultColor;

   public DecimalRangeWidget(String label, int width) {
      this.panel = new ToggleGroupPanel();
      this.comboBox = new FormattedComboBox();
      this.updating = 0;
      this.choices = new ValueHolder5(null);
      this.itemListener = new ItemChangeHandler(this);
      this.hintSource = new FalsePublisher(this);
      this.foregroundUpdater = new WidgetUpdateHelper();
      this.labelUpdater = new WidgetUpdateHelper();
      this.editableUpdater = new WidgetUpdateHelper();
      this.scale = 3;
      this.widthSource = new ValueHolder5(NumberUtil.boxInt(0));
      this.defaultColor = (new JTextField()).getForeground();
      // Starts true; setLocked sets it to its argument, so setLocked(false) disables the widget.
      this.hintSource.setValue(DisplayFlags.box(true));
      this.comboBox.setFont(PortalLookAndFeel.getDefaultFont());
      // Pattern "#0.000", so 1.5 formats as "1.500" and 0.25 as "0.250".
      this.formatter = new DecimalFormat("#0." + StringUtils.repeat("0", 3));
      // The document gets widthSource itself, so later updateWidth calls reach it through the
      // shared holder.
      TextUtil document = new TextUtil(this.widthSource, TextFilters.decimalFilter);
      document.addDocumentListener(new ComboTextListener(this, document));
      this.comboBox.getTextEditor().addFocusListener(new ComboFocusCommitListener(this));
      this.comboBox.getEditor().addActionListener(new DebugActionListener(this));
      this.comboBox.getTextEditor().setDocument(document);
      this.comboBox.getTextEditor().setHorizontalAlignment(SwingConstants.RIGHT);
      this.comboBox.setFormat(this.formatter);
      FormattedListCellRenderer cellRenderer = new FormattedListCellRenderer(this.formatter);
      cellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
      this.comboBox.setRenderer(new HighlightingCellRenderer(this.comboBox, cellRenderer, this.choices, new ValueHolder5(DisplayFlags.box(true)), new ValueHolder5(null)));
      this.panel.setLayout(new FormLayout());
      if (label == null) {
         this.label = new JLabel();
      } else {
         this.label = new JLabel(label);
         this.label.setLabelFor(this.comboBox);
         this.label.setFont(PortalLookAndFeel.getDefaultFont());
         // The label is added only when text is given; with null an empty JLabel is still created
         // and bound in setSources.
         this.panel.add(this.label, (new GridBagBuilder(0, 0, (byte)0)).anchorWest().setInsetsValues(0, 0, 0, 6).getConstraints());
         this.label.setEnabled(false);
      }

      this.panel.add(this.comboBox, (new GridBagBuilder(1, 0, (byte)0)).expandBoth().fillHorizontal().getConstraints());
      this.choicesUpdater = new WidgetUpdateHelper();
      this.boundsUpdater = new WidgetUpdateHelper();
      this.comboBox.addFocusListener(new ComboFocusListener(this));
      // The combo and its editor start disabled.
      this.comboBox.setEnabled(false);
      this.comboBox.getTextEditor().setEnabled(false);
   }

   /**
    * Returns the typed text as a Decimal only when min, max and selection have values, editable
    * holds false and no rebuild is running; in every other case it returns null. The text is
    * parsed at three digits without rounding, so "1.2345" throws, is caught and gives null. "5"
    * with range 0..10 gives 5.000. An out-of-range number is discarded to null.
    */
   private Decimal parseValue(TextUtil document) {
      Decimal value = null;
      if (this.minSource != null && this.maxSource != null && this.selected != null && this.minSource.hasValue() && this.maxSource.hasValue() && this.selected.hasValue()) {
         try {
            String text = document.getText(0, document.getLength());
            if (this.editable != null && this.editable.hasValue() && !(Boolean)this.editable.getValue() && this.updating == 0 && !Decimal.inRange(value = new Decimal((new BigDecimal(text)).setScale(this.scale)), (Decimal)this.minSource.getValue(), (Decimal)this.maxSource.getValue())) {
               value = null;
            }
         } catch (ClassCastException e) {
         } catch (BadLocationException e) {
         } catch (NumberFormatException e) {
         } catch (ArithmeticException e) {
         }
      }

      return value;
   }

   public final void setSources(ValueCell choices, ValueCell selection, ValueCell minSource, ValueCell maxSource, ValueCell editable, ValueCell available) {
      this.minSource = minSource;
      this.maxSource = maxSource;
      // The holder's value is replaced, not the holder, so the renderer picks up the new cell.
      this.choices.setValue(choices);
      this.editable = editable;
      this.selected = selection;
      // A change to either bound or to the choice list goes through choicesUpdater to
      // ChoicesRefresher.
      this.choicesUpdater.attachAll(new Subscribable[]{this.minSource, this.maxSource, (Subscribable)this.choices.getValue()}, this.comboBox, new ChoicesRefresher(this));
      this.boundsUpdater.attachAll(new Subscribable[]{selection, editable}, this.comboBox, new RefreshOwnerAction(this));
      // Built over all five input cells, then combined by allOfThree with the lock flag and the
      // caller's available cell.
      ValueCell anyAvailable = AppendToCollection.createFromOperands((Stateful)this.choices.getValue(), this.selected, this.minSource, this.maxSource, this.editable);
      ValueCell available2 = AllTrueCombiner.allOfThree(this.hintSource, anyAvailable, available);
      // The same foreground helper is attached twice: once for the combo and once for its text
      // editor.
      WidgetUpdateHelper.attachVisibility(this.foregroundUpdater, available2, this.panel, this.comboBox);
      WidgetUpdateHelper.attachVisibility(this.foregroundUpdater, available2, this.panel, this.comboBox.getTextEditor());
      WidgetUpdateHelper.attachVisibility(this.labelUpdater, available2, this.panel, this.label);
      this.editableUpdater.attach(editable, this.comboBox, new EditableToggleAction(this));
      TreeDebugWindow.showInspector(this.comboBox, this.selected, (Stateful)this.choices.getValue(), this.minSource, this.maxSource, this.editable);
   }

   /**
    * Must run after setSources, because updateWidth reads minSource without a null check. Example:
    * available [1.000, 2.000], selection 1.500, editable true: 1.500 is added as an extra item,
    * the combo becomes non-editable, 1.500 is selected and updateForeground marks it as an error.
    */
   final void syncSelection() {
      this.updateWidth();
      if (this.selected != null && this.selected.hasValue() && this.editable != null && this.editable.hasValue() && this.updating == 0) {
         Decimal values = (Decimal)this.selected.getValue();
         if (this.choices.getValue() == null || !((ValueCell)this.choices.getValue()).hasValue() || !this.getAvailableValues().contains(values)) {
            if (this.editable.hasValue() && this.selected.hasValue() && (Boolean)this.editable.getValue()) {
               List currentValues = new ArrayList();

               for(int i = 0; i < this.comboBox.getItemCount(); ++i) {
                  currentValues.add((Decimal)this.comboBox.getItemAt(i));
               }

               // An off-list selection is added as an item only when editable is true.
               this.comboBox.addItem(this.selected.getValue());
            }

            this.comboBox.setEditable(!(Boolean)this.editable.getValue());
            this.comboBox.setSelectedItem(values);
         } else {
            this.comboBox.setSelectedItem(values);
         }

         this.updateForeground();
      }

   }

   /**
    * Leaves the default color unless all five cells have values. With editable false, the editor
    * text is checked. "abc" fails to parse, "1.2345" has too many digits and "12" lies outside
    * 0..10; each of these gets the error color.
    */
   final void updateForeground() {
      Color foreground = this.defaultColor;
      if (this.editable != null && this.selected != null && this.minSource != null && this.maxSource != null && this.editable.hasValue() && this.selected.hasValue() && this.minSource.hasValue() && this.maxSource.hasValue() && this.choices.getValue() != null && ((ValueCell)this.choices.getValue()).hasValue()) {
         BigDecimal value;
         String text;
         // When editable is true, a selection that is not in the list is marked as an error.
         if ((Boolean)this.editable.getValue()) {
            Decimal value2 = (Decimal)this.selected.getValue();
            if (!((List)((ValueCell)this.choices.getValue()).getValue()).contains(value2)) {
               foreground = PortalLookAndFeel.errorColor;
            }
         } else {
            text = this.comboBox.getTextEditor().getText();

            try {
               // setScale only checks that the text fits the scale without rounding
               (value = new BigDecimal(text)).setScale(this.scale);
               if (!this.isInRange(value)) {
                  foreground = PortalLookAndFeel.errorColor;
               }
            } catch (ArithmeticException e) {
               foreground = PortalLookAndFeel.errorColor;
            } catch (NumberFormatException e) {
               foreground = PortalLookAndFeel.errorColor;
            }
         }
      }

      this.comboBox.getTextEditor().setForeground(foreground);
   }

   /**
    * Uses the longer formatted bound; min 0 and max 100 give "0.000" and "100.000", so the width
    * is 7. With either bound unset the width is 0.
    */
   final void updateWidth() {
      int width = 0;
      if (this.minSource.hasValue() && this.maxSource.hasValue()) {
         width = Math.max(this.formatter.format(((Decimal)this.minSource.getValue()).bigDecimalValue()).length(), this.formatter.format(((Decimal)this.maxSource.getValue()).bigDecimalValue()).length());
      }

      this.widthSource.setValue(NumberUtil.boxInt(width));
   }

   /**
    * Compares the combo items with getAvailableValues by count and then position by position with
    * equals. Items [2,1] against available [1,2] need a rebuild.
    */
   final boolean needsRebuild() {
      if (this.getAvailableValues().size() != this.comboBox.getItemCount()) {
         return true;
      } else {
         List values = this.getAvailableValues();

         for(int i = 0; i < values.size(); ++i) {
            if (!this.comboBox.getItemAt(i).equals(values.get(i))) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Keeps the list order and both bounds inclusive. Choices [0.5, 1.0, 2.5] with range 1.0..2.0
    * give [1.0]. The result is empty while either bound is unset.
    */
   final List getAvailableValues() {
      List values = new ArrayList();
      if (this.minSource.hasValue() && this.maxSource.hasValue()) {
         Iterator it = ((List)((ValueCell)this.choices.getValue()).getValue()).iterator();

         while(it.hasNext()) {
            Decimal value = (Decimal)it.next();
            if (value.compareTo(this.minSource.getValue()) >= 0 && value.compareTo(this.maxSource.getValue()) <= 0) {
               values.add(value);
            }
         }
      }

      return values;
   }

   /**
    * Inclusive on both ends; returns false while either bound is unset. With range 1.000..2.000,
    * 2.000 passes and 2.0005 fails.
    */
   private boolean isInRange(BigDecimal value) {
      if (this.minSource.hasValue() && this.maxSource.hasValue()) {
         if (value.compareTo(((Decimal)this.minSource.getValue()).bigDecimalValue()) >= 0 && value.compareTo(((Decimal)this.maxSource.getValue()).bigDecimalValue()) <= 0) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   public final JComponent getEditorComponent() {
      return this.panel;
   }

   public final JComboBox getComboBox() {
      return this.comboBox;
   }

   /**
    * Changes the lock input of the availability combination built in setSources.
    */
   public final void setLocked(boolean second) {
      this.hintSource.setValue(DisplayFlags.box(second));
   }

   // Writes the item the user picked or typed to the selection.
   static void applySelection(DecimalRangeWidget owner) {
      Object selectedItem;
      // Typed text arrives as a String and a picked list entry as a Decimal.
      if ((selectedItem = owner.comboBox.getSelectedItem()) instanceof String) {
         BigDecimal value;
         try {
            value = new BigDecimal((String)selectedItem);
         } catch (NumberFormatException e) {
            // Text that is no number (a lone sign or point) leaves the selection as it is.
            return;
         }
         // Text outside the range is not written, and the editor keeps what the user typed.
         if (owner.isInRange(value)) {
            // Rounding mode 1 is ROUND_DOWN, so "1.23456" is stored as 1.234.
            BigDecimal scaled = value.setScale(owner.scale, 1);
            owner.selected.setValue(new Decimal(scaled));
            String text;
            // The editor is rewritten only when the formatted form differs, so typing "1.5"
            // becomes "1.500" and equal text causes no document change.
            if (!(text = owner.formatter.format(scaled)).equals(owner.comboBox.getTextEditor().getText())) {
               owner.comboBox.getTextEditor().setText(text);
            }
         }
      } else if (selectedItem instanceof Decimal) {
         owner.selected.setValue((Decimal)selectedItem);
      }
   }

   /**
    * Static bridge that lets helper classes reach the private parseValue.
    */
   static Decimal parseValueOf(DecimalRangeWidget owner, TextUtil document) {
      return owner.parseValue(document);
   }

   static void refreshChoices(DecimalRangeWidget owner) {
      if (owner.minSource.hasValue() && owner.maxSource.hasValue()) {
         BigDecimal min = ((Decimal)owner.minSource.getValue()).bigDecimalValue();
         BigDecimal max = ((Decimal)owner.maxSource.getValue()).bigDecimalValue();
         // smallest step at the current scale, e.g. 0.001
         StringBuffer step = new StringBuffer();
         // Scale 3 builds "0." + "00" + "1" = "0.001"; scale 0 gives "1".
         if (owner.scale == 0) {
            step.append("1");
         } else {
            step.append("0.");
            step.append(StringUtils.repeat("0", owner.scale - 1));
            step.append("1");
         }

         // Only min is cut down to the scale before formatting; max goes to the formatter as it
         // is.
         owner.comboBox.setToolTipText(Strings.rangeTooltipText.format(new String[]{owner.formatter.format(min.setScale(owner.scale, 1)), owner.formatter.format(max), step.toString()}));
      }

      owner.updateWidth();
      // Rebuilds only when a choice list is present and the items differ from the filtered list.
      if (((ValueCell)owner.choices.getValue()).hasValue() && owner.needsRebuild()) {
         // The counter and the removed item listener together keep the selection events from
         // removeAllItems and addItem out of the selection cell.
         ++owner.updating;

         try {
            owner.comboBox.removeItemListener(owner.itemListener);
            owner.comboBox.removeAllItems();
            Iterator it = owner.getAvailableValues().iterator();

            while(it.hasNext()) {
               owner.comboBox.addItem((Decimal)it.next());
            }
         } finally {
            --owner.updating;
         }

         // Runs with the counter back at zero, since syncSelection does nothing otherwise. It runs
         // before the listener is re-added, so its setSelectedItem is not written back either.
         owner.syncSelection();
         owner.comboBox.addItemListener(owner.itemListener);
      }
   }
}
