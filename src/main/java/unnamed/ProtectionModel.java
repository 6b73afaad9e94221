package unnamed;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.ServiceModel;

/**
 * Service that knows the unit protection type of its scope (none when the unit is unprotected).
 */
public interface ProtectionModel extends ServiceModel
{
    MessageLevel getProtectionType();
}
