/*
 * Wraps a JPanel whose children a bound value shows or hides. Components registered as exempt stay
 * as they are, including the label and editor of each widget passed to addRows.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.FormLayout;

// Panel whose components, except the exempt ones, are shown or hidden together
public final class ComponentListPanel implements ComponentHolder {
 private JPanel panel = new JPanel();;
 private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
 private List exempt = new ArrayList();

 public final void bind(final portal.publishers.ValueCell value) {
  // Children start hidden at bind time, before the updater first runs, so exemptions must be
  // registered before bind to be spared.
  setChildrenVisible(false);
  binder.attach(value, 
          panel, new BooleanUpdater(this, value));
 }

 // Shows or hides all components that are not exempt
 private void setChildrenVisible(boolean visible) {
  Component[] components = this.panel.getComponents();
  for(int i = 0; i < components.length; i++) {
   // Exemption is tested with List.contains, which compares by equals; Swing components do not
   // override it, so this is identity.
   if(!exempt.contains(components[i])) {
    components[i].setVisible(visible);
   }
  }
 }

 /**
  * Static entry point through which other classes in the package reach the private method.
  */
 static void setChildrenVisible(ComponentListPanel panel, boolean visible) {
  panel.setChildrenVisible(visible);
 }

 public final JPanel getPanel() { return this.panel; }

 public final void setLayout(FormLayout form) {
  this.panel.setLayout(form);
 }
 public final void addExempt(JComponent... newExemptions) {
  exempt.addAll(Arrays.asList(newExemptions));
 }
 /**
  * Only exempts each widget's label and editor components; it does not add them to the panel.
  */
 public final void addRows(LabeledWidget... components) {
  for(LabeledWidget ed : components) {
   this.exempt.add(ed.getLabelComponent());
   this.exempt.add(ed.getEditorComponent());
  }
 }

    @Override
    public final JComponent getEditorComponent() { return this.panel; }
}
