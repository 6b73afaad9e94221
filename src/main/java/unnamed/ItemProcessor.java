/*
 * Stateful processor that AnalysisTask calls with a protection context triple plus exclusions, and
 * with single contexts when it prunes.
 */
package unnamed;

import java.util.Set;

import portal.publishers.Stateful;
import wmt.common.framework.ContextId;

public interface ItemProcessor extends Stateful {
   public void process(ContextId primary, ContextId parent, ContextId root);

   public void processWithExclusions(ContextId primary, ContextId parent, ContextId root, Set exclusions);

   public void processOne(ContextId contextId);
}
