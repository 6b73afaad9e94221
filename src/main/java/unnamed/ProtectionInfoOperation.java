/*
 * Looks up protection info for the scope's current node. Each operate call reads the
 * ProtectionInfoMap from the source cell and queries it by the Ad of the scope's AdTree.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ProtectionInfoOperation implements Operation2 {
   private Scope context;
   private ValueCell protectionSource;

   ProtectionInfoOperation(Scope context, ValueCell protectionSource) {
      this.context = context;
      this.protectionSource = protectionSource;
   }

   public final Object operate() {
      AdTree tree = this.context.getScope();
      return ((ProtectionInfoMap)this.protectionSource.getValue()).getProtectionInfoByChild(tree.getAd());
   }
}
