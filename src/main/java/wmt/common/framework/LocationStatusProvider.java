package wmt.common.framework;

/**
 * Reports activity, checking state and availability for each physical location.
 */
public interface LocationStatusProvider extends ServiceModel {

	public abstract boolean isActive(PhysicalLocation physicallocation);

	public abstract boolean isChecking(PhysicalLocation physicallocation);

	public abstract AvailabilityDetails getAvailabilityDetails(
			PhysicalLocation physicallocation);

}
