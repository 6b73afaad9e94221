/*
 * Publishes the protection level for one ad, as read through SlotProtectionManager, with a
 * fallback to the ad's ALPHA child when the ad's own selection is none.
 */
package unnamed;

public final class ValueOperation3 implements portal.publishers.Operation {
   private final AdTree source;
   private final SlotProtectionManager clock;

   public static portal.publishers.ValueCell create(Scope scope) {
      // The scope's tree is read once here, so later scope changes do not reach this operation.
      return new portal.publishers.PublisherWrapper(new ValueOperation3(scope.getScope(), SlotProtectionManager.getInstance(scope)));
   }

   private ValueOperation3(AdTree source, SlotProtectionManager clock) {
      this.source = source;
      this.clock = clock;
   }

   public final void inverse(Object value) {
      // Inverse is not supported: with assertions enabled, a call throws AssertionError, and
      // otherwise it does nothing.
      assert false;

   }

   public final Object operate() {
      wmt.common.framework.MessageLevel level;
      // without a level of its own, the level of the child entry is used
      return !(level = this.clock.getProtectionInfo2(this.source.getAd()).getSelection()).isNotNone() && this.source.getAd().hasChild()?this.clock.getProtectionInfoByChild2(this.source.getAd().getChild(wmt.common.framework.Mode.ALPHA)).getSelection():level;
   }

   public final portal.publishers.Stateful[] getOperands() {
      // The one operand is a table over the manager.
      return new portal.publishers.ValueCell[]{new portal.publishers.PublishedTable(this.clock)};
   }
}
