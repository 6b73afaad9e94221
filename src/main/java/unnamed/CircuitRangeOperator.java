package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;

/**
 * Reversible operation over a circuit table. Forward, it counts the circuits covered by rows
 * having both an END_A and an END_Z port; inverse rebuilds the table for a requested count.
 */
public final class CircuitRangeOperator implements Operation {

    private final ChoosableTable table;
	private final ValueCell countOperand;
	private final ValueCell sortOperand;
	private ValueCell[] operands;

    public CircuitRangeOperator(ChoosableTable table, ValueCell countOperand, ValueCell sortOperand) {
        this.table = table;
        this.countOperand = countOperand;
		this.sortOperand = sortOperand;
		this.operands = new ValueCell[] {
                new PublishedTable(this.table),
        		this.countOperand,
				this.sortOperand
        		};
    }

    public static ValueCell createFilteredOperand(Scope fk, ContextId contextId) {
        ValueCell resolver = PortResolver.createConnectable(fk);
        return new OperationNode(new ProxyResultOperator(resolver, contextId), resolver);
    }

	/**
	 * Merges all rows of connection type w that have both a network and an END_Z port. For
	 * example, two rows of sizes 3 and 2 with i=5 give the first row END_Z range 5..9 and network
	 * range 1..5, and the second row is queued for removal. Returns the total count, or 0 when
	 * nothing matches.
	 */
	private int assignRanges(int i, ConnectionType w, List list) {
		int count = 0;
        for (int j = 0; j < table.size2(); j++) {
        	PublisherPair network = CircuitTableModel2.findCircuit(table, j, PortAllocationModel.KEY_F, w);
        	PublisherPair bundle = CircuitTableModel2.findCircuit(table, j, PortAllocationModel.KEY_H);
        	if (network != null && bundle != null) {
        		count += ((IntegerRange)table.getValue(j, bundle.second)).getSize();
        	}
        }

        // the first matching row takes the whole range, the others are marked for removal
        boolean assigned = false;
        for (int j = 0; j < table.size2(); j++) {
        	PublisherPair network = CircuitTableModel2.findCircuit(table, j, PortAllocationModel.KEY_F, w);
        	PublisherPair bundle = CircuitTableModel2.findCircuit(table, j, PortAllocationModel.KEY_H);
        	if (network != null && bundle != null) {
                table.getValue(j, bundle.second);
                if (assigned) {
                	list.add(NumberUtil.boxInt(j));
        		} else {
            		table.setValue(j, bundle.second, new IntegerRange(i, i + count - 1));
                    table.setValue(j, network.second, new IntegerRange(1, count));
                	assigned = true;
        		}
        	}
        }

		return count;
    }

    /**
     * Walks backwards so that removing a row does not shift indexes that are still to be visited.
     * Every row with an END_A port is removed together with the queued ones.
     */
    private void removeUnused(List list) {
        for (int i = table.size2() - 1; i >= 0; i--) {
        	PublisherPair bundle;
    		if ((bundle = CircuitTableModel2.findCircuit(table, i, PortAllocationModel.KEY_G)) != null || list.contains(NumberUtil.boxInt(i))) {
                table.removeRow(i);
            }
        }
    }

	public final void inverse(Object obj) {
        CircuitRangeOperator h = this;
		int intValue = ((Decimal)obj).intValue();

        CircuitRangeOperator h1 = this;
		Map map = new TreeMap();
        // Collects the existing circuit names keyed by channel number; the TreeMap keeps them in
        // ascending channel order, so reused names keep their relative order.
        for (int i = 0; i < h1.table.size2(); i++) {
        	PublisherPair bundle;
			if ((bundle = CircuitTableModel2.findCircuit(h1.table, i, PortAllocationModel.KEY_G)) != null) {
            	IntegerRange ts = (IntegerRange)h1.table.getValue(i, bundle.second);
				NamedCircuitSet mv = (NamedCircuitSet)h1.table.getValue(i, CircuitPlanner.circuitNameProperty);
                int k = 0;
                for (int j = ts.getMin(); j <= ts.getMax(); j++) {
					map.put(NumberUtil.boxInt(j), mv.getCircuitName(k));
                    k++;
                }
            }
        }

		List list = new ArrayList();
        Iterator iterator = map.values().iterator();
        // The first intValue names are reused, and generated names fill any shortfall, numbered by
        // position starting at 1.
        for (int i = 0; i < intValue; i++) {
            if (iterator.hasNext()) {
                list.add(iterator.next());
            } else {
				list.add(Messages.circuitNamePrefix.format(new String[0]) + " " + (i + 1));
            }
        }

		NamedCircuitSet mv;
		// Numbering for the merged ranges starts just after the newly named circuits, for example
		// at 5 when 4 names were produced.
		int i = (mv = new NamedCircuitSet("", list)).getCircuitNames().size() + 1;
		ArrayList removals = new ArrayList();
        for (int j = 0; j < ConnectionType.count(); j++) {
            i += h.assignRanges(i, ConnectionType.fromIndex(j), removals);
        }

		h.removeUnused(removals);

		// With a count of 0, only the removals happen and no new row is added.
		if (((Decimal)obj).intValue() != 0) {
            // The size is read before addRow(), so the new row is written at the index just past
            // the rows that existed before.
            int k = h.table.size2();
			h.table.addRow();
			IntegerRange ts = new IntegerRange(1, mv.getCircuitNames().size());
            SortedValueSet entries = new SortedValueSet();

            BundleConnectable bundleA = (BundleConnectable)((PortResolver)h.countOperand.getValue()).findPort(PortAllocationModel.KEY_G, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN, 1, entries)._x;
            BundleConnectable bundlez = (BundleConnectable)((PortResolver)h.countOperand.getValue()).findPort(PortAllocationModel.KEY_H, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN, 1, entries)._x;

			h.table.setValue(k, CircuitPlanner.universalProperty, DisplayFlags.box(false));
            h.table.setValue(k, CircuitPlanner.circuitNameProperty, mv);
            h.table.setValue(k, CircuitPlanner.endpoints[0].first, bundleA);
            h.table.setValue(k, CircuitPlanner.endpoints[0].second, ts);
            h.table.setValue(k, CircuitPlanner.endpoints[1].first, bundlez);
            h.table.setValue(k, CircuitPlanner.endpoints[1].second, ts);
            h.table.setValue(k, PublisherUtil.connectableFlag, ContextConnectionGrouper.mergeContexts(bundlez, bundleA, (CircuitType)h.sortOperand.getValue()));
			h.table.setValue(k, CircuitPlanner.messagesProperty, new SortedValueSet());
        }
    }

    public final Object operate() {
        CircuitRangeOperator h = this;
		int count = 0;
        for (int i = 0; i < h.table.size2(); i++) {
        	PublisherPair bundle = CircuitTableModel2.findCircuit(h.table, i, PortAllocationModel.KEY_G);
			PublisherPair bundlez;
			if ((bundlez = CircuitTableModel2.findCircuit(h.table, i, PortAllocationModel.KEY_H)) != null && bundle != null) {
				count += ((IntegerRange)h.table.getValue(i, bundle.second)).getSize();
            }
        }
		return new Decimal(count);
    }

	public final Stateful[] getOperands() {
        CircuitRangeOperator h = this;
        return operands;
    }
}
