package unnamed;

/**
 * Derives a value from a scope.
 */
public interface ScopeResolver
{
    Object resolve(final Scope scope);
}
