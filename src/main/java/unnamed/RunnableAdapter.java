/*
 * Lets a report builder be refreshed as a Refreshable2, where each refresh rebuilds it.
 */
package unnamed;

final class RunnableAdapter implements Refreshable2 {
   private ReportBuilder target;

   RunnableAdapter(ReportBuilder builder) {
      this.target = builder;
   }

   public final void refresh() {
      this.target.rebuild();
   }
}
