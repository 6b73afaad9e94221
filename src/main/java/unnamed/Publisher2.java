/*
 * Publishing contract between contexts on an owner's behalf, with a variant that takes an id set
 * and an inclusive flag.
 */
package unnamed;

import java.util.Set;

import portal.publishers.Subscribable;
import wmt.common.framework.ContextId;

public interface Publisher2 {
  void publish(ContextId source, ContextId target, ContextId owner);

  void publishFiltered(ContextId source, ContextId target, ContextId owner, Set ids, boolean inclusive);

  Subscribable[] getPublishers();

  void publishTo(ContextId owner);
}
