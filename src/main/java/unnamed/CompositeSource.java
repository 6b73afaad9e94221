package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 * Merges two groups: column lookups go to the first group when it has a publisher for the column,
 * else to the second.
 */
public final class CompositeSource implements ArbGroup {
   private final ArbGroup first;
   private final ArbGroup second;
   final portal.publishers.CompositePublisher2 valuePublisher;
   final portal.publishers.CompositePublisher2 enabledPublisher;
   /**
    * Value changes and enabled-state changes are tracked by separate composite publishers with
    * their own listeners.
    */
   private final Refreshable2 valueListener = new FlushTable(this);
   private final Refreshable2 enabledListener = new RefreshD(this);

   public CompositeSource(ArbGroup source1, ArbGroup source2) {
      this.first = source1;
      this.second = source2;
      this.valuePublisher = new portal.publishers.CompositePublisher2(new Subscribable[]{this.first.getCombinedPublisher(), this.second.getCombinedPublisher()}, this.valueListener);
      this.enabledPublisher = new portal.publishers.CompositePublisher2(new Subscribable[]{this.first, this.second}, this.enabledListener);
   }

   /**
    * The name always comes from the first group.
    */
   public final String getName() {
      return this.first.getName();
   }

   public final boolean isSettled() {
      return this.first.isSettled() && this.second.isSettled()?true:false;
   }

   public final ValueCell getPublisherFor(ColumnSpec2 col) {
      return this.selectSource(col).getPublisherFor(col);
   }

   private ArbGroup selectSource(ColumnSpec2 col) {
      // A null publisher from the first group routes the lookup to the second group, even if the
      // second has none either.
      return this.first.getPublisherFor(col) == null?this.second:this.first;
   }

   public final ColorProvider getAccessor(ColumnSpec2 col) {
      return this.selectSource(col).getAccessor(col);
   }

   public final List getAllItems() {
      // Items of the first group come first; duplicates across groups are kept.
      ArrayList items = new ArrayList(this.first.getAllItems());
      items.addAll(this.second.getAllItems());
      return items;
   }

   public final void clearAll() {
      this.first.clearAll();
      this.second.clearAll();
   }

   public final void commitAll() {
      this.first.commitAll();
      this.second.commitAll();
   }

   public final void refreshAll() {
      this.first.refreshAll();
      this.second.refreshAll();
   }

   /**
    * The any-locked, any-hidden and any-read-only checks are true when either group reports true.
    */
   public final boolean isAnyLocked() {
      return !this.first.isAnyLocked() && !this.second.isAnyLocked()?false:true;
   }

   public final boolean isAnyHidden() {
      return !this.first.isAnyHidden() && !this.second.isAnyHidden()?false:true;
   }

   public final boolean isAnyReadOnly() {
      return !this.first.isAnyReadOnly() && !this.second.isAnyReadOnly()?false:true;
   }

   public final portal.publishers.Subscribable getCombinedPublisher() {
      return this.valuePublisher;
   }

   /**
    * Ready only when both groups are fully ready.
    */
   public final boolean isAllReady() {
      return this.first.isAllReady() && this.second.isAllReady()?true:false;
   }

   public final void subscribe(Refreshable2 listener) {
      this.enabledPublisher.subscribe(listener);
   }

   public final void unsubscribe(Refreshable2 listener) {
      this.enabledPublisher.unsubscribe(listener);
   }

   public final boolean isReady() {
      return this.enabledPublisher.isReady();
   }
}
