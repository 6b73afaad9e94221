/*
 * Gives each active port a pair of numbers by group: primary ports get group 1, secondary ports 3
 * and extra ports 4. A second pair is derived from it, shifted by one group.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RankMap implements ValueSourceFactory {
	private Map ranks;

	public RankMap(PortBank bank, int first, int second, int third) {
		this.ranks = new HashMap();
		PublisherGraph[] ports = bank.getActivePrimaryPorts();

		int i;
		for (i = 0; i < ports.length; ++i) {
			// Primary and secondary positions count up from 1; extra positions count down from 4,
			// so the third extra port gets 2.
			this.ranks.put(ports[i], new IntPair3(1, i + 1));
		}

		ports = bank.getActiveSecondaryPorts();

		for (i = 0; i < ports.length; ++i) {
			this.ranks.put(ports[i], new IntPair3(3, i + 1));
		}

		ports = bank.getExtraActivePorts();

		for (i = 0; i < ports.length; ++i) {
			this.ranks.put(ports[i], new IntPair3(4, 4 - i));
		}

	}

	public final IntPair3 getPrimary(ModelInfo info) {
		return (IntPair3) this.ranks.get(info);
	}

	public final IntPair3 getSecondary(ModelInfo info) {
		IntPair3 primary = this.getPrimary(info);
		// An unranked port throws NullPointerException; an increasing root moves group 1 to 2, and
		// any other root moves it to 0.
		return info.getRoot().isIncreasing() ? new IntPair3(primary.first + 1, primary.second)
				: new IntPair3(primary.first - 1, primary.second);
	}

	private RankMap() {
	}
}
