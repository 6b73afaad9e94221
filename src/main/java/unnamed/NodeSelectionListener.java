package unnamed;

/**
 * Listener that forwards value changes of a row editor to the owning strategy.
 */
final class NodeSelectionListener implements DataChangeListener {
   private ListRequestStrategy owner;

   /**
    * Constructs the listener w/ a reference to the controller.
    */
   NodeSelectionListener(ListRequestStrategy owner) {
      this.owner = owner;
   }

   /**
    * @see DataChangeListener#onDataChange(ChangeEvent2) 
    */
   public void onDataChange(ChangeEvent2 event) {
      // The event's source value must be a ConnectionContext, and its source must be a
      // ValueEditor.
      final ConnectionContext connection = event.getSourceValue();
      ListRequestStrategy.onRowEdited(owner, connection, (ValueEditor)event.getSource());

   }
}
