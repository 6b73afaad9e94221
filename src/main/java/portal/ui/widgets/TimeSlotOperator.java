/*
 * Turns a total in seconds into one field, (total / interval) mod offset, with offset zero meaning
 * no modulus. inverse writes an edited field back. It keeps the seconds below the interval and the
 * seconds at or above interval*offset, and replaces only the middle part.
 */
package portal.ui.widgets;

import portal.publishers.Operation;
import unnamed.Decimal;

final class TimeSlotOperator implements Operation {

 private int offset;
 private int                  interval;
 private boolean              wrapAround;
 private portal.publishers.ValueCell                  source;

 TimeSlotOperator(final DurationInput owner, final portal.publishers.ValueCell source, final int interval, final int offset, final boolean wrapMidnight) {
  this.source = source;
  this.interval = interval;
  this.offset = offset;
  wrapAround = wrapMidnight;
 }

 public final portal.publishers.Stateful[] getOperands() {
  return new portal.publishers.Stateful[] {
   source
  };
 }

 public final void inverse(final Object displayed_) {
  Decimal displayedValue = (Decimal)displayed_;
  
  // As a special case, a total of zero seconds amounts to specifying 24 hours
  int sourceSeconds = wrapAround?
          ((Decimal)source.getValue()).intValue() % (3600*24) :
           ((Decimal)source.getValue()).intValue();
  
  // Example for the minutes field (interval 60, offset 60) with source 3725: inferior is 5 and
  // superior is 3600, so entering 10 gives 600 + 5 + 3600 = 4205.
  int inferiorSeconds = sourceSeconds % interval;
  int superiorSeconds = offset == 0? 0:
      sourceSeconds/(interval*offset) * (interval*offset); 
  int result = displayedValue.intValue() * interval 
       + inferiorSeconds 
       + superiorSeconds;
  
  if(wrapAround && result == 0) {
   result = 3600 *24; 
  }
  source.setValue(new Decimal(result));
 }

 public final Object operate() {
  int sourceValue = ((Decimal)source.getValue()).intValue();
  // No midnight reduction happens here: a stored full day of 86400 reads as 0 hours, 0 minutes and
  // 0 seconds.
  int fieldValue = sourceValue / interval; 
  // With offset zero the field is the whole quotient, with no upper wrap.
  if(offset != 0) {
   fieldValue = fieldValue % offset;
  }
  
  return new Decimal(fieldValue);
 }
}
