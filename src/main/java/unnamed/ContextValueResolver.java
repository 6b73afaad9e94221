/*
 * Maps a context id to a value whose type depends on the implementation.
 */
package unnamed;

import wmt.common.framework.ContextId;

abstract interface ContextValueResolver
{
  public abstract Object resolve(ContextId paramContextId);
}
