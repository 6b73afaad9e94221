package unnamed;

/**
 * Listener of a composite source's enabled publisher: any change in either group's state is
 * passed on to the publisher's own listeners, as FlushTable does for the values.
 */
final class RefreshD implements Refreshable2 {
   private CompositeSource source;

   RefreshD(CompositeSource source) {
      this.source = source;
   }

   public final void refresh() {
      this.source.enabledPublisher.notifyChanged();
   }
}
