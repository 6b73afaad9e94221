package unnamed;

/**
 *
 * Provides a facility for converting a reference to an object associated
 * with framework into an attribute (StatusPresenter) of the framework.
 *
 */

public interface ContextResolver
    extends portal.publishers.Stateful
{
    public StatusPresenter resolveContext(wmt.common.framework.ContextId id);
}
