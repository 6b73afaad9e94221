package unnamed;

import portal.publishers.Checkable;
import portal.publishers.MessageBundle;
import portal.publishers.RowValues;
import portal.publishers.Table;

/**
 * A table publisher that delegates to another table and, when a value is set, lets the row values obtained from the
 * validator reload the affected row.
 */
final class ValidatedPublisher implements Table {
   /** The delegate publisher that is actually the source of data. */
   private Table delegate;

   private PublisherFactory6 validator;

   /**
    * Constructs the publisher.
    *
    * @param delegate the delegate
    * @param validator the validator that provides the row values for a changed value
    */
   ValidatedPublisher(Table delegate, PublisherFactory6 validator) {
      this.delegate = delegate;
      this.validator = validator;
   }

   /**
    * @see Table#isSettled()
    */
   public boolean isSettled() {
      return delegate.isSettled();
   }

   /**
    * @see Table#isPending()
    */
   public boolean isPending() {
      return delegate.isPending();
   }

   /**
    * @see Table#getStatus()
    */
   public MessageBundle getStatus() {
      return delegate.getStatus();
   }

   /**
    * @see Table#subscribe(Refreshable2)
    */
   public void subscribe(Refreshable2 listener) {
      delegate.subscribe(listener);
   }

   /**
    * @see Table#unsubscribe(Refreshable2)
    */
   public void unsubscribe(Refreshable2 listener) {
      delegate.unsubscribe(listener);
   }

   /**
    * @see Table#isReady()
    */
   public boolean isReady() {
      return delegate.isReady();
   }

   /**
    * @see Table#getColumns()
    */
   public Checkable[] getColumns() {
      return delegate.getColumns();
   }

   /**
    * @see Table#getValue(int, Checkable)
    */
   public Object getValue(int row, Checkable column) {
      return delegate.getValue(row, column);
   }

   /**
    * Sets the value on the delegate and, if the validator provides row values for it, lets them reload the row.
    *
    * @see Table#setValue(int, Checkable, Object)
    */
   public boolean setValue(int row, Checkable column, Object value) {
      // The validator is asked before the delegate is written, so it sees the new value but not
      // the updated row.
      final RowValues confirmation = validator.createPublisher(column, value);
      // The delegate's result is returned as it is, even when the row is reloaded afterwards.
      final boolean result = delegate.setValue(row, column, value);
      // A null confirmation means the validator has nothing to apply, and the row keeps whatever
      // the delegate stored.
      if (confirmation != null) {
         // Update current list of controlled values with the computed table.
         confirmation.loadRow(delegate, row);
      }

      return result;
   }

   /**
    * @see Table#size2()
    */
   public int size2() {
      return delegate.size2();
   }
}
