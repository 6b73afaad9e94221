/*
 * Declares a type combining LogicalComponent2 and ServiceModel with no members of its own.
 */
package unnamed;

import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ServiceModel;

public interface ConnectableSource extends LogicalComponent2, ServiceModel
{

}
