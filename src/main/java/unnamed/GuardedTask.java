/*
 * Waits on the owner's parent model and reports ready once that model is not loading; firing then
 * sends the owner's cancel through ChildItem.sendCancel.
 */
package unnamed;

final class GuardedTask extends OneShotModelListener {
   private ChildItem owner;

   public GuardedTask(ChildItem owner) {
      super(owner.parent.model);
      this.owner = owner;
   }

   protected final boolean isReady() {
      return !this.owner.parent.model.isLoading();
   }

   protected final void fire() {
      ChildItem.sendCancel(this.owner);
   }
}
