/*
 * Joins a selector cell (left), a selected-value cell (right) and a saved-value cell (extra) into
 * one configurable operand. A composite publisher over left and right drives subscriptions,
 * readiness and status. An OperationNode derives the combined value from both. Settled needs all
 * three cells settled; pending needs any one pending. Writes go to right for values, and to left
 * for objects, subject to the force-update flag.
 */
package unnamed;

import portal.publishers.MessageBundle;
import portal.publishers.OperationNode;
import portal.publishers.Refreshable;
import portal.publishers.ValueCell;

public final class TwoSlotValue implements ConfigurableOperand, DescribedNode {
   final ValueCell left;
   final ValueCell right;
   private final ValueCell extra;
   final portal.publishers.CompositePublisher2 changes;
   private final ValueCell combined;
   private final boolean forceUpdate;

   public TwoSlotValue(TargetPair targetId, PublisherDatabase db) {
      // The selector comes from the secondary target, and the same primary target scalar serves as
      // both selected and saved value.
      this(db.getScalar(targetId.secondaryTarget()), (Refreshable)db.getScalar(targetId.primaryTarget()));
   }

   public TwoSlotValue(ValueCell selector, Refreshable options) {
      // Uses options as both the selected and the saved cell, and always forwards object writes.
      this(selector, options, options, true);
   }

   public TwoSlotValue(ValueCell selector, Refreshable options, boolean ignore) {
      // The boolean argument only picks this overload; it sets force-update to false, so writes of
      // the firstText value are skipped.
      this(selector, options, options, false);
   }

   private TwoSlotValue(ValueCell visible, ValueCell selected, ValueCell keepSaved, boolean saveNonDefault) {
      this.left = visible;
      this.right = selected;
      this.extra = keepSaved;
      this.forceUpdate = saveNonDefault;
      this.combined = new OperationNode(this.left, this.right, new DeviceLinkOperator(this));
      // Only left and right feed the change publisher; extra does not trigger subscribers.
      this.changes = new portal.publishers.CompositePublisher2(new ValueCell[]{this.left, this.right}, new RefreshAction5(this));
   }

   public final void subscribe(Refreshable2 callback) {
      this.changes.subscribe(callback);
   }

   public final void unsubscribe(Refreshable2 callback) {
      this.changes.unsubscribe(callback);
   }

   public final boolean isReady() {
      return this.changes.isReady();
   }

   public final boolean isSettled() {
      return this.left.isSettled() && this.right.isSettled() && this.extra.isSettled()?true:false;
   }

   public final boolean isPending() {
      return !this.left.isPending() && !this.right.isPending() && !this.extra.isPending()?false:true;
   }

   public final MessageBundle getStatus() {
      return this.changes.getStatus();
   }

   public final ValueCell getCombined() {
      return this.combined;
   }

   public final EnumBase getObject() {
      return (EnumBase)this.left.getValue();
   }

   public final Decimal getFirstValue() {
      // Reads a Refreshable saved cell through readValue, and any other cell through getValue.
      return this.extra instanceof portal.publishers.Refreshable?(Decimal)((portal.publishers.Refreshable)this.extra).readValue():(Decimal)this.extra.getValue();
   }

   public final Decimal getSecondValue() {
      return (Decimal)this.right.getValue();
   }

   /**
    * Writes the selected cell, then refreshes it when it is Refreshable.
    */
   public final void setValue(Decimal value) {
      this.right.setValue(value);
      if (this.right instanceof portal.publishers.Refreshable) {
         ((portal.publishers.Refreshable)this.right).refresh();
      }
   }

   public final String getDescription() {
      return null;
   }

   public final Object[] getChildren() {
      return new Object[]{this.left, this.right, this.extra, this.combined};
   }

   public static ValueCell bindTo(ConfigurableOperand publisher, Object fallback) {
      return new OperationNode(new FallbackValueOperator(publisher, fallback), publisher);
   }

   public final boolean isValid() {
      return this.extra.isPending();
   }

   public final void setObject(Object obj) {
      EnumBase o = (EnumBase)obj;
      // Skips writing the firstText value unless force-update is set; all other values always
      // reach the selector.
      if(this.forceUpdate || !ValueHolder4.firstText.equals(o)) {
         this.left.setValue(o);
      }

   }
}
