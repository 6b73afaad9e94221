/*
 * Produces the display text of a sensor value. It shows a dash when the enabled check is true and
 * the slot is not the fifth or sixth channel, "<1" for values strictly between 0 and 1, and
 * otherwise the value in the integer format.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class DutyLabel implements Operation2
{
   private ShelfSlot hiddenSource;
   private ValueCell enabledCheck;
   private ValueCell valueSource;

   DutyLabel(SensorPanel owner, ValueCell enabledCheck, ShelfSlot hiddenSource, ValueCell valueSource)
   {
      this.enabledCheck = enabledCheck;
      this.hiddenSource = hiddenSource;
      this.valueSource = valueSource;
   }

   public final Object operate()
   {
      // A value of 0.4 shows "<1" instead of rounding to 0, while exactly 0 goes to the formatter.
      return ((Boolean) this.enabledCheck.getValue()).booleanValue() && !this.hiddenSource.isFifthOrSixthChannel() ? "-" : ((Decimal) this.valueSource.getValue()).floatValue() < 1.0F && ((Decimal) this.valueSource.getValue()).floatValue() > 0.0F ? "<1" : Styles.integerFormat.format(this.valueSource.getValue());
   }
}
