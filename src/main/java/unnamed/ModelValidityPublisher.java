/*
 * Read-only value cell that copies the value source into an inner publisher while the named model
 * is valid, and clears it while the model is not valid. Subscriptions, settled and ready states
 * all come from that inner publisher. Pending is always false and the status is always empty.
 */
package unnamed;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;
import wmt.common.framework.NamedModel;

public final class ModelValidityPublisher implements ValueCell {
   private CompositePublisher2 subject;
   private final ValueProvider2 valueSource;
   private final NamedModel model;

   public ModelValidityPublisher(NamedModel model, ValueProvider2 valueSource) {
      this.subject = new CompositePublisher2();
      this.model = model;
      this.valueSource = valueSource;
      model.addModelChangeListener(new RefreshListener4(this));
      // Refreshing once here gives the cell a value, or a cleared state, before any model change
      // arrives.
      this.refresh();
   }

   final void refresh() {
      if(this.model.isModelValid()) {
         this.subject.setValue(this.valueSource.getValue());
      } else {
         this.subject.clearValue();
      }
   }

   public final Object getValue() {
      return this.subject.getValue();
   }

   public final boolean isSettled() {
      return this.subject.isSettled();
   }

   /**
    * Writes are rejected with an exception.
    */
   public final boolean setValue(Object value) {
      throw new UnsupportedOperationException();
   }

   public final boolean isPending() {
      return false;
   }

   public final MessageBundle getStatus() {
      return MessageBundle.EMPTY;
   }

   public final void subscribe(Refreshable2 listener) {
      this.subject.subscribe(listener);
   }

   public final void unsubscribe(Refreshable2 listener) {
      // Removes the listener from the underlying publisher.
      this.subject.unsubscribe(listener);
   }

   public final boolean isReady() {
      return this.subject.isReady();
   }
}
