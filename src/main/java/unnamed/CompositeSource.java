/*
 * Presents two ArbGroup sources as one. Cells and accessors come from the first source when it has
 * a cell for the column, otherwise from the second. Lifecycle calls go to both sources, first then
 * second. Some status queries need both sources, others need either. Changes are published through
 * two composite publishers: one over both sources' keys, used as this group's key, and one over
 * the sources themselves, used for subscriptions and readiness.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

public final class CompositeSource implements ArbGroup {
   private final ArbGroup first;
   private final ArbGroup second;
   /**
    * Fires valueListener when either source's key publisher changes; it is returned by getKey.
    */
   final portal.publishers.CompositePublisher2 valuePublisher;
   /**
    * Fires enabledListener when either source itself changes; it backs subscribe, unsubscribe and
    * isReady.
    */
   final portal.publishers.CompositePublisher2 enabledPublisher;
   private final Refreshable2 valueListener = new FlushTable(this);
   private final Refreshable2 enabledListener = new RefreshD(this);

   public CompositeSource(ArbGroup source1, ArbGroup source2) {
      this.first = source1;
      this.second = source2;
      this.valuePublisher = new portal.publishers.CompositePublisher2(new Subscribable[]{this.first.getKey(), this.second.getKey()}, this.valueListener);
      this.enabledPublisher = new portal.publishers.CompositePublisher2(new Subscribable[]{this.first, this.second}, this.enabledListener);
   }

   public final String getName() {
      return this.first.getName();
   }

   /**
    * Complete only when both sources are complete; isLoaded uses the same rule.
    */
   public final boolean isComplete() {
      return this.first.isComplete() && this.second.isComplete()?true:false;
   }

   public final ValueCell getCell(ColumnSpec2 col) {
      return this.selectSource(col).getCell(col);
   }

   /**
    * Picks the first source whenever its getCell returns non-null, so a column present in both
    * always resolves to the first. getCell then queries the first source twice.
    */
   private ArbGroup selectSource(ColumnSpec2 col) {
      return this.first.getCell(col) == null?this.second:this.first;
   }

   public final ColorProvider getAccessor(ColumnSpec2 col) {
      return this.selectSource(col).getAccessor(col);
   }

   /**
    * Concatenates the first source's columns and then the second's, in a new list; duplicates are
    * kept.
    */
   public final List getColumns() {
      ArrayList items = new ArrayList(this.first.getColumns());
      items.addAll(this.second.getColumns());
      return items;
   }

   public final void start() {
      this.first.start();
      this.second.start();
   }

   public final void stop() {
      this.first.stop();
      this.second.stop();
   }

   public final void refresh() {
      this.first.refresh();
      this.second.refresh();
   }

   /**
    * True when at least one source is active; isStarted and hasWarning follow the same
    * either-source rule.
    */
   public final boolean isActive() {
      return !this.first.isActive() && !this.second.isActive()?false:true;
   }

   public final boolean isStarted() {
      return !this.first.isStarted() && !this.second.isStarted()?false:true;
   }

   public final boolean hasWarning() {
      return !this.first.hasWarning() && !this.second.hasWarning()?false:true;
   }

   public final portal.publishers.Subscribable getKey() {
      return this.valuePublisher;
   }

   public final boolean isLoaded() {
      return this.first.isLoaded() && this.second.isLoaded()?true:false;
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
