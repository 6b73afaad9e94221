/*
 * Interface giving access to primary, parent and root contexts, a selection level, membership
 * tests and an item list.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

public interface QueryContext {
   ContextId getPrimaryContext();

   ContextId getParentContext();

   ContextId getRootContext();

   MessageLevel getSelection();

   boolean contains(ContextId context);

   boolean hasSelection();

   List getItems();
}
