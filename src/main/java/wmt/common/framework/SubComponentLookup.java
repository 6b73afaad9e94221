/*
 * Finds a component by a location identifier and a device type.
 */
package wmt.common.framework;

public interface SubComponentLookup {

	public LogicalComponent2 getMatchingSubComponent(String name, DeviceType deviceType);

}
