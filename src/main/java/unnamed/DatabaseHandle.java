package unnamed;

import wmt.common.framework.ContextId;

/**
 * The database a table view writes through: it names the context that its values are keyed under.
 */
public interface DatabaseHandle
{
    ContextId getScope();
}
