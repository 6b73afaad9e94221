/*
 * Anything that can report its location as a location descriptor.
 */
package wmt.common.framework;

public interface Locatable
{
	public LocationDescriptor getLocation();
}
