/*
 * Service model that reports whether it is selected.
 */
package unnamed;

import wmt.common.framework.ServiceModel;

public interface Selectable extends ServiceModel
{
    boolean isSelected();
}
