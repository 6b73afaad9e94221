package unnamed;

import wmt.common.framework.ContextId;

/**
 * Gives the table query to use for a context.
 */
public interface KeyBuilder {
    TableQuery buildKey(ContextId context);
}
