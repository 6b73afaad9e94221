/*
 * Extends FkResolver2 with resolving a value from a scope.
 */
package unnamed;

public interface ScopeResolver extends FkResolver2
{
    Object resolve(final Scope scope);
}
