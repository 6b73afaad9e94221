package unnamed;

import wmt.common.framework.ServiceModel;

/**
 * service model that holds a target element.
 */
public interface TaAccessor extends ServiceModel {
    /**
     * @return the current config
     */
    ElementType getConfig();

    /**
     * set model's target
     *
     * @param device new target
     */
    void setTarget(ElementType device);
}
