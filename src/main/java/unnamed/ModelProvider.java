/*
 * Service model that exposes the port bank it holds.
 */
package unnamed;

public interface ModelProvider extends wmt.common.framework.ServiceModel
{
    PortBank getModel();
}
