/*
 * A node that reports its device type, physical location and loadability.
 */
package wmt.common.framework;

import unnamed.Expression2;

public interface DeviceNode extends Expression2, Comparable
{
	public DeviceType getType();

	public PhysicalLocation getPhysicalLocation();

	public boolean isLoadable();
}
