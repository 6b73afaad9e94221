package wmt.common.framework;

/**
 * A service of the application framework: a service model that other models may depend on.
 */
public interface FrameworkService extends ServiceModel
{
}
