package wmt.common.framework;

/**
 * The device type that performance data is grabbed for when a panel names no other: the
 * unspecified type, whose intervals are the defaults.
 */
public final class Intervals
{
	public static final DeviceType DEFAULT = DeviceType.defaultType;

	private Intervals()
	{
	}
}
