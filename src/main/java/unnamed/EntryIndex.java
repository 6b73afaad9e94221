/*
 * Service model that gives the configuration collection and the protection info for a context id.
 */
package unnamed;

import java.util.Collection;

public interface EntryIndex extends wmt.common.framework.ServiceModel {
  Collection getConfig();
  ProtectionInfo findEntry(final wmt.common.framework.ContextId ci);
}
