/*
 * A labeled text field that limits both its length and the characters it accepts. The length comes
 * from an ObjectDef size or an explicit column count, with 0 meaning no maximum. The characters
 * come from the list handed to RestrictedTextField. Each source setter stores its cell and calls
 * refresh, which re-attaches the helper to whichever of enabledSource, valueSource and altSource
 * are non-null, with TextFieldUpdater as the callback. validChars offers callers the 62 ASCII
 * letters and digits.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AlwaysAppliesFilter;
import unnamed.BlinkingIconLabel;
import unnamed.CharacterCache;
import unnamed.CollectionUtils;
import unnamed.LabelFormatter;
import unnamed.ObjectFilter;
import unnamed.RestrictedTextField;
import unnamed.Refreshable2;
import unnamed.TreeDebugWindow;

import syviza.definition.ObjectDef;

public class LabeledCharField implements LabeledWidget {
   final RestrictedTextField input;
   final BlinkingIconLabel label;
   Refreshable2 changeListener;
   ValueCell enabledSource;
   private final WidgetUpdateHelper updater;
   /**
    * Starts true; setDirty clears it.
    */
   boolean enabled;
   ValueCell altSource;
   private int columns;
   String text;
   boolean dirty;
   boolean frozen;
   /**
    * Defaults to a CompositePublisher2 over an AlwaysAppliesFilter until a setter replaces it.
    */
   ValueCell valueSource;
   /**
    * Set by setValueSource and setFormatterValue, but not by resetValueSource.
    */
   boolean pending;
   ObjectFilter formatter;
   public static final List validChars = new ArrayList();

   public LabeledCharField(ObjectDef def, String second) {
      this(sizeOf(def), second);
   }

   public LabeledCharField(ObjectDef def, LabelFormatter first) {
      this(sizeOf(def), first.format(new String[0]));
   }

   /**
    * A null definition gives 0, which the constructor treats as no maximum length. The access-mode
    * check runs only when assertions are enabled.
    */
   private static int sizeOf(ObjectDef def) {
      if (def != null) {
         assert def.getAccessMode() == 20 || def.getAccessMode() == 4;

         return def.getSize();
      } else {
         return 0;
      }
   }

   public LabeledCharField(int columns, String text) {
      // Uses a new empty character list, not validChars.
      this(columns, text, new ArrayList());
   }

   public LabeledCharField(int columns, String text, List chars) {
      this.label = new BlinkingIconLabel();
      this.updater = new WidgetUpdateHelper();
      this.enabled = true;
      this.columns = 0;
      this.text = null;
      this.dirty = false;
      this.frozen = false;
      this.valueSource = new CompositePublisher2(new AlwaysAppliesFilter());
      this.formatter = new AlwaysAppliesFilter();
      this.input = new RestrictedTextField((Character[])chars.toArray(new Character[0]));
      // With 0, no maximum length is set and getColumns reports 0.
      if (columns != 0) {
         this.columns = columns;
         this.input.setMaxLength(this.columns);
      }

      this.label.setText(text);
      this.label.setLabelFor(this.input);
      this.input.addFocusListener(new FocusLostHandler(this));
      this.changeListener = new TextFieldUpdater(this);
      this.input.addValidator(new TextValidationHandler(this));
   }

   public final void setFormatter(ObjectFilter formatter) {
      this.formatter = formatter;
   }

   public final void resetValueSource(int second) {
      // Swaps in a CompositePublisher2 over a MinLengthValidator with 8, then re-attaches.
      this.valueSource = new CompositePublisher2(new MinLengthValidator(this, 8));
      this.refresh();
   }

   public final void setFormatterValue(ObjectFilter second) {
      this.valueSource = new CompositePublisher2(second);
      this.pending = true;
      this.refresh();
   }

   public final void setValueSource(ValueCell second) {
      this.valueSource = second;
      this.pending = true;
      this.refresh();
   }

   private void refresh() {
      // filterNonNull drops cells that were never set, so attachAll gets only existing ones.
      this.updater.attachAll((Subscribable[])CollectionUtils.filterNonNull(new ValueCell[]{this.enabledSource, this.valueSource, this.altSource}), this.input, this.changeListener);
      TreeDebugWindow.showInspector(this.input, this.enabledSource);
   }

   public final void setEnabledSource(ValueCell second) {
      this.enabledSource = second;
      // Clears altSource so that a cell set earlier by setSources drops out on re-attach.
      this.altSource = null;
      this.refresh();
   }

   public final void setSources(ValueCell first, ValueCell second) {
      this.enabledSource = first;
      this.altSource = second;
      this.refresh();
   }

   public final JLabel getLabel() {
      return this.label;
   }

   public final JComponent getEditorComponent() {
      return this.input;
   }

   /**
    * Clears enabled and runs the change listener at once instead of waiting for a cell change.
    */
   public final void setDirty(boolean second) {
      this.enabled = false;
      this.changeListener.refresh();
   }

   public final void setToolTip(String second) {
      this.input.setToolTipText(second);
   }

   public final int getColumns() {
      return this.columns;
   }

   public final void fitColumns() {
      // One column wider than the maximum length, so a limit of 8 gives 9 columns.
      this.input.setColumns(this.columns + 1);
   }

   public final void setColumns(int second) {
      this.input.setColumns(second);
   }

   public final void setPreferredWidth(int second) {
      // Changes only the width and keeps the current preferred height.
      this.input.setPreferredSize(new Dimension(second, this.input.getPreferredSize().height));
   }

   public final JComponent getLabelComponent() {
      return this.label;
   }

   // only touches the component when its enabled state actually changes
   static void updateEnabledState(LabeledCharField owner, boolean enabled, Component component) {
      if (component.isEnabled() != enabled) {
         component.setEnabled(enabled);
      }
   }

   static {
      // Adds the characters in ASCII order: 26 upper-case letters, 26 lower-case letters and 10
      // digits, 62 in all.
      char start = 'A';
      char end = 'Z';

      char c;
      for(c = start; c <= end; ++c) {
         validChars.add(CharacterCache.valueOf(c));
      }

      start = 'a';
      end = 'z';

      for(c = start; c <= end; ++c) {
         validChars.add(CharacterCache.valueOf(c));
      }

      start = '0';
      end = '9';

      for(c = start; c <= end; ++c) {
         validChars.add(CharacterCache.valueOf(c));
      }

   }
}
