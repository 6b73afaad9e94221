package wmt.common.framework;

/**
 * Tells which contexts a component applies to.
 */
public interface ComponentFilter
    extends ServiceModel
{
    public boolean matches(ContextId context);
}
