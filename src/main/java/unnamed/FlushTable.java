package unnamed;

/**
 * Listener of a composite source's value publisher: any change in either group's values is passed
 * on to the publisher's own listeners (as TableFlushAction does for a plain composite publisher).
 */
final class FlushTable implements Refreshable2 {
   private CompositeSource source;

   FlushTable(CompositeSource source) {
      this.source = source;
   }

   public final void refresh() {
      this.source.valuePublisher.notifyChanged();
   }
}
