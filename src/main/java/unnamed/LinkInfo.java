package unnamed;

import wmt.common.framework.ContextId;

/**
 * A link of a context to another one, as shown in the link lists.
 */
public interface LinkInfo {

    Direction getDirection();

    ContextId getMyContextId();

    ContextId getToContextId();

    String getDisplayStatus();

    String getLinkDesc();
}
