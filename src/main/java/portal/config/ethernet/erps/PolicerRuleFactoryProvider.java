package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Create the factory for new rules.
 */
final class PolicerRuleFactoryProvider implements Operation2 {
	/* member variables */

	private ValueCell ports;
    private ValueCell portToName;

	/*======================================================================
	  methods
	  ======================================================================*/
	/**
	 * Create a binding to create policer rules.
	 * 
	 * @param panel
	 *            the owning panel.
	 * @param ethPorts
	 *            the ethernet ports to allow as selections.
     * @param names the mapping to names for the ethernet ports.
	 */
	PolicerRuleFactoryProvider(PolicerPanel panel, ValueCell ethPorts, ValueCell names) {
		ports = ethPorts;
        portToName = names;
	}

	/**
	 * A new factory is built from the current port and name values each time this operates, so it
	 * reflects the latest values.
	 */
	public final Object operate() {
		return new PolicerRuleFactory((Collection) ports.getValue(), (Map)portToName.getValue());
	}
}
