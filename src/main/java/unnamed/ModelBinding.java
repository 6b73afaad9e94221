/*
 * Service model that exposes a source level, config and enabled flags, element resolution and a
 * settings listener setter.
 */
package unnamed;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.ServiceModel;

public interface ModelBinding extends ServiceModel
{

    MessageLevel getSource();

    boolean getConfig();

    boolean isEnabled();

    ElementType resolve(ElementType element);

    void setSettings(ViewStateListener settings);

}
