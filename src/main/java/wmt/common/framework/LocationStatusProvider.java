/*
 * A service model that reports, per physical location, whether it is active, whether it is
 * checking, and its availability details.
 */
package wmt.common.framework;

public interface LocationStatusProvider extends ServiceModel {

	public abstract boolean isActive(PhysicalLocation location);

	public abstract boolean isChecking(PhysicalLocation location);

	public abstract AvailabilityDetails getAvailabilityDetails(
			PhysicalLocation location);

}
