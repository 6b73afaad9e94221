package unnamed;

import wmt.common.framework.ContextId;

/**
 * Maps a context id to a value.
 */
abstract interface Resolver
{
  public abstract Object resolve(ContextId paramContextId);
}
