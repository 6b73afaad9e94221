package portal.config.ethernet.erps;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.ethernet.erps.CeSimplePolicer.PolicerRules;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;
import unnamed.NumberUtil;
import unnamed.ReflectionUtils;
import unnamed.Decimal;
import unnamed.PortSelection;
import unnamed.Expression2;

/**
 * A factory for creating rules.
 */
final class PolicerRuleFactory implements Expression2, portal.alarms.alarmactions.AlarmActionRowCreator {
	/* member variables */

	/** The ethernet ports. */
	private SortedSet _ports;

	/** The converter from port types to names. */
	private final Map _portToName;

	/*======================================================================
	  methods
	  ======================================================================*/

	/**
	 * Create the rule generator.
	 * 
	 * @param ethPorts
	 *            the set of ethernet ports.
	 * @param portToName
	 *            the mapping from ports to names.
	 */
	PolicerRuleFactory(Collection ethPorts, Map portToName) {
		_portToName = portToName;
		// The ports are copied into a sorted set, so "first" below is the lowest port by natural
		// order.
		_ports = new TreeSet(ethPorts);
	}

	/**
	 * Create a row that can be added to the table rules.
	 * 
	 * @param existing
	 *            the rules that exist.
	 * @return a new row.
	 */
	public final RowValues create(List existing) {
		PolicerRules rules = (PolicerRules) TableProxy.createProxy(PolicerRules.class);
		ValueRow row = new ValueRow();
		SortedSet policers = new TreeSet();
		// A new rule preselects the lowest port. With no ports, nothing is selected.
		if (_ports.size() > 0) {
			policers.add(_ports.first());
		}
		PortSelection selection = new PortSelection(_ports, policers, _portToName,
				1, 0, false);

		row.setValue(rules.ethPorts(), selection);
		// The defaults are port 1, a blank VLAN (counted as one VLAN elsewhere), and policer 1
		// with an empty name.
		row.setValue(rules.port(), Decimal.ONE);
		row.setValue(rules.vlan(), "");
		row.setValue(rules.policer(),
				new unnamed.Pair(NumberUtil.boxInt(1), ""));
		// An id of -1 marks a row that has not been saved yet; PolicerIdFilter matches on it.
		row.setValue(rules.id(), NumberUtil.boxInt(-1));

		return new RowValues(row);
	}

	public final boolean equals(Object obj) {
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}
}
