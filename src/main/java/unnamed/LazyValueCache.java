package unnamed;

import wmt.common.framework.ContextId;

/**
 * Caches the value resolved by a {@link FkResolver2} for the most recent key.
 * 
 * See {@link #getOrCompute(Scope, ContextId)}
 * 
 * Note: only caches the last value
 *
 */
public final class LazyValueCache {

  /**
   * Returns the cached value, resolving it again when the key differs
   * from the last one.
   * 
   * @param scope
   * @param key
   * @return object from cache
   */
  public final Object getOrCompute(Scope scope, ContextId key) {
    // A null key never recomputes, and it returns the last cached value, which is null before the
    // first real key.
    if(key != null && !key.equals(lastKey)){
      // Resolves only when the key changes, so alternating between A and B keys resolves on every
      // call.
      cachedValue = factory.resolve(scope.withFramework(key));
      // Set after resolve, so if resolve throws, the old key stays and the next call retries.
      lastKey = key;
    }
    return cachedValue;
  }
  
  private Object cachedValue;
  private ContextId lastKey;
  private final FkResolver2 factory;

  /**
   * Constructor for LazyValueCache.
   * @param factory
   */
  public LazyValueCache(FkResolver2 factory) {
    this.factory = factory;
  }

}
