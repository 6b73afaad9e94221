/*
 * A service model that exposes a configuration state and an enabled flag.
 */
package unnamed;

public interface PerformanceConfig extends wmt.common.framework.ServiceModel
{
	public StateInfo getConfig();

	public boolean isEnabled();
}
