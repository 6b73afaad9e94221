/*
 * Read-only view of an item on top of ServiceModel: its enabled flag, message-level value, name
 * and tooltip.
 */
package unnamed;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.ServiceModel;

public interface ItemInfo2 extends ServiceModel {
    boolean isEnabled();

    MessageLevel getValue();

    String getName3();

    String getTooltip();
}
