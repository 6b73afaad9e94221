/*
 * Presents several Tables as one. A CompositePublisher2 over all sources, paired with an
 * ApplyFirstAvailable that also gets this table, supplies readiness, status, subscriptions and
 * child nodes. Row reads, writes and size go to whatever table is held in current. Columns always
 * come from the first source, so sources must be non-empty.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

public final class CompositeTable implements Table, DescribedNode {

   final CompositePublisher2 delegate;
   private final Table[] sources;

   /**
    * Must be non-null before getValue, setValue or size2 is called; each throws
    * NullPointerException otherwise.
    */
   Table current;

   public CompositeTable(Table... sources) {
      this.sources = sources;
      this.delegate = new CompositePublisher2(sources, new ApplyFirstAvailable(this, sources));
   }

   public final boolean isSettled()   { return delegate.isSettled();    }
   public final boolean isPending()   { return delegate.isPending();    }
   /**
    * Once settled, the status is reported empty whatever the delegate holds.
    */
   public final MessageBundle getStatus()     { return delegate.isSettled() ? MessageBundle.EMPTY : delegate.getStatus();     }
   public final void   subscribe(Refreshable2 r) { delegate.subscribe(r); }
   public final void unsubscribe(Refreshable2 r) { delegate.unsubscribe(r); }
   public final boolean isReady()     { return delegate.isReady(); }

   public final String getDescription() { return null; }
   public final Object[] getChildren() { return delegate.getChildren(); }

   public final Object getValue(int i, Checkable c) {
      return current.getValue(i, c);
   }

   public final Checkable[] getColumns() {
      return sources[0].getColumns();
   }

   public final boolean setValue(int i, Checkable c, Object v) {
      return current.setValue(i, c, v);
   }

   public final int size2() {
      return current.size2();
   }
}
