/*
 * Presents a repeater-mode cell as this operation's value and keeps a second cell in step on
 * writes. inverse stores the mode in the first cell. It then sets the second cell to true when the
 * mode differs from RepeaterMode.standard.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.RepeaterMode;

final class PairOperator2 implements Operation {
   private ValueCell first;
   private ValueCell second;
   
   PairOperator2( final LinkPublisherFactory linkPublisherFactory, final ValueCell first, final ValueCell second) {
      this.first = first;
      this.second = second;
   }

   public final Stateful[] getOperands() {
      return new Stateful[] { this.first, this.second };
   }

   public final void inverse( final Object dataToChange) {
      RepeaterMode mode;
      ValueCell mode2;

      mode = ( RepeaterMode) dataToChange;
      mode2 = this.first;
      mode2.setValue( mode);

      final RepeaterMode standard;
      // Writing RepeaterMode.standard gives false; any other mode, including null, gives true.
      boolean nonStandard = !( standard = RepeaterMode.standard).equals( mode);

      mode2 = this.second;
      mode2.setValue( DisplayFlags.box( nonStandard));
   }

   public final Object operate() {
      return (RepeaterMode) this.first.getValue();
   }
}
