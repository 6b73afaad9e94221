/*
 * A combo box built on a SelectionNotifyingComboModel, whose editor is a BigDecimalComboEditor
 * with a RestrictedTextField as its component. Selection requests can skip past entries whose
 * value matches one held in a collection of Validatable items. notifyListeners tells each
 * registered ActionEventListener that an action happened.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;

import wmt.common.framework.Validatable;

public final class FormattedComboBox extends JComboBox {
   /**
    * Starts as a default DecimalFormat and can be replaced through setFormat; it has package
    * visibility, so the model and editor classes can read it.
    */
   DecimalFormat format;
   /**
    * When non-empty, setSelectedIndex steps past list entries whose value equals the getValue of
    * one of these Validatable items.
    */
   private Collection items;

   public FormattedComboBox() {
      this(new Object[0]);
   }

   public final void setFormat(DecimalFormat decimalFormat) {
      this.format = decimalFormat;
   }

   private FormattedComboBox(Object[] values) {
      this.format = new DecimalFormat();
      this.items = new ArrayList();
      this.setModel(new SelectionNotifyingComboModel(this, values));
      this.setEditor(new BigDecimalComboEditor(this, new ReleaseTask(this)));
   }

   /**
    * Relies on the editor still being the BigDecimalComboEditor set in the constructor; if an
    * editor's component is not a RestrictedTextField, the cast throws ClassCastException.
    */
   public final RestrictedTextField getTextEditor() {
      ComboBoxEditor editor = this.getEditor();
      assert editor instanceof BigDecimalComboEditor : "We are assuming only WComboBoxEditor editors are used.";

      return (RestrictedTextField)editor.getEditorComponent();
   }

   public final void setSelectedIndex(int index) {
      if(this.items.isEmpty()) {
         super.setSelectedIndex(index);
      } else {
         boolean found = false;
         int selected;
         // Step is +1 when the requested index lies below the current selection in the list and -1
         // otherwise; for example, current 0 and requested 2 walks upward through 2, 3, 4.
         int step = (selected = this.getSelectedIndex()) < index?1:-1;

         // Skip over entries that have a matching item, moving in the direction of the selection change.
         Object item;
         for(item = this.getItemAt(index); item != null; item = this.getItemAt(index)) {
            Object candidate = item;
            FormattedComboBox combo = this;
            Object value = candidate;
            FormattedComboBox owner = this;
            Object match = null;
            if(value != null) {
               Iterator iterator = owner.items.iterator();

               while(iterator.hasNext()) {
                  Validatable entry;
                  if(value.equals((entry = (Validatable)iterator.next()).getValue())) {
                     match = entry;
                     break;
                  }
               }
            }

            // The walk stops at the first entry with no matching item, or once the index is
            // negative; for example, if entries 2 and 3 match and 4 does not, index ends at 4.
            if(!(found = match != null) || index < 0) {
               break;
            }

            index += step;
         }

         // When the walk runs past the last entry and getItemAt yields null, the selection is left
         // unchanged.
         if(item != null) {
            super.setSelectedIndex(index);
         }

      }
   }

   protected final void notifyListeners() {
      Object[] listeners = this.listenerList.getListenerList();
      PortalEvent event = new PortalEvent(this);

      // EventListenerList keeps each class and its listener in alternating slots, so the loop
      // steps by two from the last pair and calls the most recently added listeners first.
      for(int i = listeners.length - 2; i >= 0; i -= 2) {
         if(listeners[i] == ActionEventListener.class) {
            ((ActionEventListener)listeners[i + 1]).onAction();
         }
      }

   }
}
