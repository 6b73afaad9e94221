/*
 * Runnable operation that gathers the scope's component registry, its connectables, its slot
 * protection manager and the processors from OutdoorUnitModel.createProcessors. It reports all of
 * them as its operands, and on run it hands them to AnalysisTask.analyze with one scope id and a
 * table over WeatherPublishers.defaultKey.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class SourceAggregator implements OperandRunnable {
	private final ComponentRegistry primary;

	private final ChoosableTable secondary;

	private final ContextId scopeKey;

	private final SlotProtectionManager rowSource;

	private final ItemProcessor[] operands;

	private final Scope context;

	private final Table filter;

	public SourceAggregator(final Scope scope) {
		context = scope;
		scopeKey = scope.getScope()
				.getAd();
		primary = ComponentRegistry
				.forScope(scope);
		secondary = PublisherUtil
				.connectablesOf(scope);
		rowSource = SlotProtectionManager
				.getInstance(scope);

		// The processors are created for the scope switched to the TERMINAL framework, not for the
		// scope itself.
		operands = OutdoorUnitModel
				.createProcessors(scope.withFramework(ContextId.TERMINAL));
		filter = scope.root().tableAll(
				new ObjectDef[] { WeatherPublishers.defaultKey });
	}

	/**
	 * @see portal.publishers.OperandRunnable#getOperands()
	 */
	public final Stateful[] getOperands() {
		// Operands list the three scope publishers first, then every processor in creation order.
		final List statuses = new ArrayList(Arrays
				.asList(new Stateful[] { primary, secondary, rowSource }));

		statuses.addAll(Arrays.asList(operands));
		return (Stateful[]) statuses
				.toArray(new Stateful[0]);
	}

	public final void run() {
		// analyze receives a one-element list holding the scope key read at construction.
		AnalysisTask
				.analyze(
						primary,
						secondary,
						Arrays.asList(new ContextId[] { scopeKey }),
						rowSource, operands, filter, context);
	}
}
