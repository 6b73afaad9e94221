/*
 * Each refresh copies the value currently held by the source panel's publisher into the target
 * table cell.
 */
package unnamed;

final class DeferredSetter implements Refreshable2 {
   private TableCell target;
   private CustomSettingsPanel source;

   DeferredSetter(CustomSettingsPanel source, TableCell target) {
      this.source = source;
      this.target = target;
   }

   public final void refresh() {
      this.target.setValue(this.source.publisher.getValue());
   }
}
