package unnamed;

/**
 * Resolves a value (often a publisher or a component) for a scope.
 */
public interface FkResolver2 {
    Object resolve(Scope scope);
}
