/*
 * A ServiceModel that can be given a ContextId and reports whether it is active, visible, locked
 * and editable.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.ServiceModel;

public interface Checkable extends ServiceModel {
    void setContext(ContextId context);

    boolean isActive();

    boolean isVisible();

    boolean isLocked();

    boolean isEditable();
}
