/*
 * Gathers the stateful operands a router's work depends on. These are the selection cell, the
 * operands of each extra OperandRunnable, and one publisher per factory for every item of two
 * context sources. The constructor builds both sources and fills their context maps. run later
 * prunes each source and then runs every extra. getOperands copies the children into a Stateful
 * array, so every child added must be a Stateful or toArray throws ArrayStoreException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class CompositeDataSource implements OperandRunnable {
	private final List children;

	private ContextMapping tgProvider;

	private SortedGroupAdapter tvProvider;

	private ProtocolRouter owner;

	private final ValueCell dataSource;

	public CompositeDataSource(ProtocolRouter router) {
		this.owner = router;
		this.children = new ArrayList();
		tgProvider = new ContextMapping(
				this.owner);
		tvProvider = new SortedGroupAdapter(this.owner);
		dataSource = ConditionResolver.resolve(router
				.delegate.getSelection()).getCell();
		// The selection cell becomes the first operand, ahead of every operand taken from the
		// extras.
		children.add(dataSource);

		Iterator et = router
				.extras.iterator();
		while (et.hasNext()) {
			OperandRunnable et1 = (OperandRunnable) et
					.next();
			this.children.addAll(Arrays.asList(et1.getOperands()));
		}
		populate(tgProvider);
		populate(tvProvider);
	}

	/**
	 * Creates one publisher per model factory for every context item.
	 */
	private void populate(ContextSource contextSource) {
		List publishers;
		Iterator contextItems = contextSource.getItems()
				.iterator();
		while (contextItems
				.hasNext()) {
			Object context = contextItems.next();
			// A fresh list per context item, so each map entry holds only the publishers made for
			// that item, in factory order.
			publishers = new ArrayList();
			Scope[] sources;
			int j = (sources = owner.delegate.getFactories()).length;
			for (int i = 0; i < j; ++i) {
				publishers.add(contextSource.createPublisher(sources[i],
						contextSource.lookupContext(context)));
			}

			children.addAll(publishers);
			contextSource.getContextMap().put(context,
					publishers);
		}
	}

	public final Stateful[] getOperands() {
		return (Stateful[]) children
				.toArray(new Stateful[0]);
	}

	public final void run() {
		prune(tgProvider);
		prune(tvProvider);
		Iterator et = owner
				.extras.iterator();
		while (et.hasNext()) {
			OperandRunnable et1 = (OperandRunnable) et
					.next();
			et1.run();
		}
	}

	private void prune(ContextSource contextProvider) {
		Object context;
		Iterator contextItems = contextProvider.getContextMap()
				.keySet().iterator();
		while (contextItems
				.hasNext()) {
			context = contextItems.next();
			List targetContext = (List) contextProvider
					.getContextMap().get(context);
			// Only items with more than one publisher that are not in the router's exemptSet have
			// their publisher list handed back through setItems.
			if (targetContext.size() > 1 && !owner.exemptSet.contains(context)) {
				contextProvider.setItems(targetContext);
			}
		}
	}
}
