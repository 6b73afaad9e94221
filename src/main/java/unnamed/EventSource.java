/*
 * Declares a DualComponent subtype that adds no members.
 */
package unnamed;

import wmt.common.framework.DualComponent;

public interface EventSource extends DualComponent
{

}
