/*
 * Maps each column key to the value cell that publishes it and exposes the map as a one-row table.
 * Reading copies every cell's current value into a single row, and writing copies the first row
 * back into the cells. The map is a HashMap, so column order is not fixed, and putting a key again
 * replaces its cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import syviza.definition.ObjectDef;

/**
 * Table definition with one column per publisher, read and written as a single row.
 */
public final class PublisherMap implements TableDefinition {

	private final Map entries = new HashMap();

	public static PublisherMap create(Scope scope, ObjectDef... definitions) {
		PublisherMap publisherMap = new PublisherMap();
		// Each definition becomes a column bound to scope.scalarAll for it; a repeated definition
		// keeps a single column.
		for (ObjectDef definition : definitions)
			publisherMap.put(definition, scope.scalarAll(definition));
		return publisherMap;
	}

	public final void put(Checkable checkable, ValueCell ref) {
		entries.put(checkable, ref);
	}

	public final Checkable[] getColumns2() {
		return (Checkable[]) entries.keySet().toArray(new Checkable[0]);
	}

	public final List getRows2() {
		ValueRow row = new ValueRow();
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet())
			row.setValue((Checkable) entry.getKey(), ((ValueCell) entry.getValue()).getValue());
		ArrayList rows;
		(rows = new ArrayList()).add(new RowValues(row));
		return rows;
	}

	/**
	 * Writes the first row back into the publishers of the satisfied columns.
	 */
	public final List filterRows(List rows) {
		new ValueRow();
		// An empty list writes nothing. Only row 0 is read, and columns whose isSatisfied is false
		// keep their cell's value.
		if (rows.size() > 0) {
			for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
				if (((Checkable) entry.getKey()).isSatisfied())
					((ValueCell) entry.getValue()).setValue(((RowValues) rows.get(0)).getValue2((Checkable) entry.getKey()));
			}
		}
		return null;
	}

	public final Subscribable[] getItems() {
		return (Subscribable[]) entries.values().toArray(new Subscribable[0]);
	}

	public final Integer getSize2() {
		return null;
	}
}
