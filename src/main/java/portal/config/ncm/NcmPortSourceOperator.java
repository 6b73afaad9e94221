/*
 * Narrows a list of operating modes: a multi-scope whose list contains loopSwitch gets a new list
 * holding only loopSwitch, and any other case gets the source list unchanged.
 */
package portal.config.ncm;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Scope;

import syviza.definition.NcmOperatingMode;

final class NcmPortSourceOperator implements Operation2
{

	private Scope scope;
	private ValueCell portsSource;

	NcmPortSourceOperator(NcmPanelFactory obj, Scope scope, ValueCell portsSource) {
		this.scope = scope;
		this.portsSource = portsSource;
	}

	/** Implements interface method. */
	public final Object operate() {
		if (!scope.isMultiScope()
				|| !((List) portsSource.getValue())
						.contains(NcmOperatingMode.loopSwitch))
			return portsSource.getValue();
		else {
			List l = new ArrayList();
			l.add(NcmOperatingMode.loopSwitch);
			return l;
		}
	}

}
