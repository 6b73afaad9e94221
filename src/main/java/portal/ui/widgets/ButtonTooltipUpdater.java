/*
 * Keeps an IconButton's enabled state and tooltip in step with its operands and an optional
 * tooltip text; nothing happens while the button has no source publisher.
 */
package portal.ui.widgets;

import unnamed.OptionalText;
import unnamed.Refreshable2;
import unnamed.TableCell;

final class ButtonTooltipUpdater implements Refreshable2 {
 private portal.publishers.Stateful[] operands;
 private IconButton owner;
 private portal.publishers.ValueCell value;

 ButtonTooltipUpdater(final IconButton owner, final portal.publishers.Stateful[] operands, final portal.publishers.ValueCell tooltipValue){
  this.owner = owner;
  this.operands = operands;
  this.value = tooltipValue;
 }

 public final void refresh() {
  if(this.owner.sourcePublisher != null) {
   // The button is enabled only when every operand is valid and the tooltip cell holds an
   // OptionalText that is present.
   boolean enabled = TableCell.allValid(operands);
   // This reads the value only after checking hasValue first.
   enabled = enabled && value.hasValue() && ((OptionalText)value.getValue()).isPresent();
   this.owner.button.setEnabled(enabled);
   
   // A tooltip that has text is shown; otherwise the button's own text serves as its tooltip.
   if(value.hasValue() && ((OptionalText)value.getValue()).hasText()) {
    this.owner.button.setToolTipText(((OptionalText)value.getValue()).getValue());
   }
   else {
    this.owner.button.setToolTipText(this.owner.text);
   }
  }
 }
}
