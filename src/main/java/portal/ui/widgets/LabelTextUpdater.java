/*
 * Shows a bound string as an IconButton's text, with an ellipsis while the cell has no value. The
 * cell value is cast to String.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class LabelTextUpdater implements Refreshable2{
 private IconButton owner;
 private portal.publishers.ValueCell value;

 LabelTextUpdater(final IconButton owner, final portal.publishers.ValueCell value){
  this.owner = owner;
  this.value = value;
 }

 public final void refresh() {
  if(!value.hasValue()) {
   owner.button.setText("...");
  }
  else {
   owner.button.setText((String)value.getValue());
  }
 }
}
