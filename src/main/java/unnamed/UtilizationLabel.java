/*
 * Produces the display text of a utilization value. It shows a dash when the enabled check is true
 * and the slot is not the fifth or sixth channel, "<1" for values strictly between 0 and 1, and
 * otherwise the integer-formatted value.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class UtilizationLabel implements Operation2
{
   private ShelfSlot hiddenSource;
   private ValueCell enabledCheck;
   private ValueCell valueSource;

   UtilizationLabel(SensorPanel owner, ValueCell enabledCheck, ShelfSlot hiddenSource, ValueCell valueSource)
   {
      this.enabledCheck = enabledCheck;
      this.hiddenSource = hiddenSource;
      this.valueSource = valueSource;
   }

   public final Object operate()
   {
      // Exactly 0 is not shown as "<1"; it goes to the integer format like any value of 1 or more.
      return ((Boolean) this.enabledCheck.getValue()).booleanValue() && !this.hiddenSource.isFifthOrSixthChannel() ? "-" : ((Decimal) this.valueSource.getValue()).floatValue() < 1.0F && ((Decimal) this.valueSource.getValue()).floatValue() > 0.0F ? "<1" : Styles.integerFormat.format(this.valueSource.getValue());
   }
}
