package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import unnamed.Labeled2;
import unnamed.Pair;
import unnamed.Probe;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Decorator for a bindable panel that employs a title label.
 */
public class LabelSelector implements ComponentHolder {
    final String title;

    final JLabel label;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    private final ToggleGroupPanel panel = 
        new ToggleGroupPanel(new BorderLayout()); 

 /**
  * The label starts hidden and becomes visible once a title is selected.
  */
 public LabelSelector(String title) {
  this.title = title;
  label = new JLabel(title, Icons.INFO.get(),
          SwingConstants.LEFT);
  label.setVisible(false);
  panel.add(label);
 }

 public final JComponent getEditorComponent() { return panel; }

 /**
  * Subscribes to the first element of each pair; the first matching entry supplies the title.
  */
 public final void bindBoxes(Pair... entries) {
  List list = new ArrayList();
  for(Pair r : entries) {
   list.add(r._x);  
  }
  this.bindAll((portal.publishers.Subscribable[])list.toArray(new portal.publishers.Subscribable[0]),
         new FirstMatchingEntryValue(this, entries));
 }
 /**
  * Binds a single publisher, and the filter decides whether the title is shown.
  */
 public final void bindSingle(portal.publishers.Subscribable subscribed, Probe filter) {
  bindAll(new portal.publishers.Subscribable[] { subscribed }, new ConditionalValueSupplier(this, filter));
 }

 public final void bindAll(portal.publishers.Subscribable[] subscribedValues,
        Labeled2 selectedTitle) {
  binder.attachAll(subscribedValues,
          panel, 
          new RefreshOwnerAction2(this, selectedTitle));
 }

 // Shows the selected title, or hides the label when there is none
 void updateTitle(Labeled2 selectedTitle) {
  // A null label hides the title and leaves the previous text unchanged.
  String text = selectedTitle.getLabel();
  if(text != null) {
   label.setText(text);
  }
  label.setVisible(text != null);
 }
}
