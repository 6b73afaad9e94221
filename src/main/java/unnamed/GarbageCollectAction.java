/*
 * Menu handler requesting garbage collection via System.gc; arguments are ignored.
 */
package unnamed;

final class GarbageCollectAction implements Handler3 {
   GarbageCollectAction(MenuBarManager owner) {
   }

   public void handle(Object value) {
      System.gc();
   }
}
