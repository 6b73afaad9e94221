/*
 * Seeds default values into a scope's publishers when run. The constructor gathers two tables, a
 * scheduler and several value cells from the scope. run picks a link-type and rate entry, writes
 * it to the type and route cells and syncs the plugin table, then sets fixed defaults in the
 * optional cells and sets the commissioned column of each trib row to false. The rich flag chooses
 * how the scheduler is built and whether the four extra cells exist; without it they stay null and
 * run skips them. getOperands returns the members as operands.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.SmxFrameType;
import syviza.definition.SmxMediaType;
import syviza.definition.Tables;

final class PluginConfigurator implements OperandRunnable {

/* INSTANCE VARIABLES */
	private Tables.DacPluginConfTable dacPluginConf;
	private ObjectOperations scheduler;
	private ValueCell typeSink, targetSink;
	private ValueCell filter, durationSink;
	private ValueCell rateSink, unitSink, scaleSink;
	private final Tables.BasicTribTable basicTribTable;

	public PluginConfigurator(Scope scope, boolean rich) {
		dacPluginConf = (Tables.DacPluginConfTable)scope.columns(Tables.DacPluginConfTable.class);
		scheduler = rich ? ObjectOperations.forScope(scope)
										: new ObjectOperations(scope);
		basicTribTable = (Tables.BasicTribTable)scope.columns(Tables.BasicTribTable.class);
		// component sources
		typeSink = RouteOperation.getFlagPublisher(scope);
		targetSink = RouteOperation.createRoutePublisher(scope);
		filter = PublisherUtil.buildSharedBase(scope);
		if (rich) {
			// additional sinks
			durationSink = RouteOperation.getDurationPublisher(scope);
			rateSink = RouteOperation.getCountPublisher(scope);
			unitSink = RouteOperation.getRatePublisher(scope);
			scaleSink = RouteOperation.getTolerancePublisher(scope);
		}
	}

	public final void run() {
			// find first applicable entry of link type NONE
			List entries = scheduler.listEntries();
			Pair entry = null;
			// First pass: pick the first entry whose operation applies to the filter's current
			// circuit type and whose link type, held in _x, is NONE; the rate is in _y.
			for (Iterator i=entries.iterator(); i.hasNext();) {
					Pair entry2 = (Pair)i.next();
					if (scheduler.createOperation((TransmissionRate)entry2._y,
							(LinkType2)entry2._x).isApplicable((CircuitType)filter.getValue()) &&
							entry2._x == LinkType2.NONE) {
							entry = entry2;
							break;
					}
			}
			// fall back to the first applicable entry, or simply the first
			if (entry == null) {
					for (Iterator i=entries.iterator(); i.hasNext();) {
							Pair entry2 = (Pair)i.next();
							if (scheduler.createOperation((TransmissionRate)entry2._y,
								(LinkType2)entry2._x).isApplicable((CircuitType)filter.getValue())) {
									entry = entry2;
									break;
							}
							// entry is null only until the first entry is stored as a fallback,
							// and a later applicable entry replaces it. Example: with A not
							// applicable and B applicable, A is stored and then B is chosen; if
							// none apply, A stays.
							if (entry == null)
									entry = entry2;
					}
			}
			// Null only when the scheduler lists no entries.
			if (entry != null) {
				// publish the chosen entry
				typeSink.setValue(entry._x);
				targetSink.setValue(entry._y);
				LineConfigPanel
						.syncTable((TransmissionRate)entry._y, dacPluginConf,
											 scheduler, (LinkType2)entry._x);
			}
			if (durationSink != null) {
					durationSink.setValue(Decimal.ONE);
			}
			if (rateSink != null) {
				// The media and frame types are set together, and only when both cells exist.
				if (unitSink != null) {
					rateSink.setValue(SmxMediaType.SDH);
					unitSink.setValue(SmxFrameType.VC4);
				}
			}
			if (scaleSink != null) {
					// Parsed from text, so the value is exactly 1e-8 rather than the binary
					// expansion new Decimal(double) would give.
					scaleSink.setValue(new Decimal(new BigDecimal("1e-8")));
			}
			// TRIB configuration
			if (basicTribTable != null && basicTribTable.size2() > 0) {
				for (int i=0; i < basicTribTable.size2(); i++) {
						basicTribTable.setValue(i, basicTribTable.commissioned(),
																		DisplayFlags.box(false));
				}
			}
	}

	public final Stateful[] getOperands() {
			return (Stateful[])
					CollectionUtils.filterNonNull(new Stateful[] {dacPluginConf,
							scheduler.getDispatcher(), targetSink,
							typeSink, filter, durationSink, rateSink, unitSink, scaleSink,
							basicTribTable, null});
	}

}
