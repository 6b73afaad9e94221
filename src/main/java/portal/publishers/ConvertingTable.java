/*
 * Puts a ValueConverter between callers and an IndexedStore. Reads pass the stored value through
 * invoke, and writes pass the new value through convert before storing it. Size and status come
 * straight from the store. Subscriptions go instead to a CompositePublisher2 over the store paired
 * with a ComputeListener on this table, and notifyListenersOf lets package code fire those
 * subscribers.
 */
package portal.publishers;

import unnamed.Refreshable2;

// Wraps an IndexedStore, converting values as they are read and written.
public final class ConvertingTable implements IndexedStore {

   private final IndexedStore source;
   final CompositePublisher2 listeners;
   private final ValueConverter converter;

   public ConvertingTable(IndexedStore source, ValueConverter converter) {
      this.source = source;
      this.converter = converter;
      this.listeners = new CompositePublisher2(source, new ComputeListener(this));
   }

   public final Object getAt(int i) {
      try {
         // A failed read is printed and rethrown as an unchecked exception.
         return converter.invoke(source.getAt(i));
      } catch (Exception e) {
         e.printStackTrace();
         // RuntimeExceptions keep their own type; checked ones are wrapped with the original as
         // cause.
         throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
      }
   }

   public final boolean setAt(int i, Object v) {
      return source.setAt(i, converter.convert(v));
   }

   public final int size2() {
      return source.size2();
   }

   public final boolean isSettled() {
      return source.isSettled();
   }

   public final boolean isPending() {
      return source.isPending();
   }

   public final MessageBundle getStatus() {
      return source.getStatus();
   }

   public final void subscribe(Refreshable2 r) {
      listeners.subscribe(r);
   }

   public final void unsubscribe(Refreshable2 r) {
      listeners.unsubscribe(r);
   }

   public final boolean isReady() {
      return listeners.isReady();
   }

   static void notifyListenersOf(ConvertingTable table) {
      table.listeners.notifyListeners();
   }
}
