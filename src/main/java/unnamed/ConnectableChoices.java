/*
 * Computes the connection choices offered in one editor cell. filterChoices copies choiceA's
 * collection and puts a pass-through entry first when choiceB's connectable is a sub-connectable
 * root. It then drops entries without links in choiceC's map, or incompatible with choiceB's
 * connectable. getValuesAt removes choices already used in the row, per the parent's selected-key
 * values, and returns nothing when the row's range is full or its connection is unconnected with a
 * non-positive count. Row checks need setParent to have been called; until then only filterChoices
 * applies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** <code>ConnectableChoices</code> supplies the connectables that may be
 *  chosen in an editor row
 */
public final class ConnectableChoices implements RowSource, ColumnAware {

	/**
	 * choiceA holds a collection of ConnectionInfo, choiceB a single ConnectionInfo, and choiceC a
	 * Map from connectable to a Set of links.
	 */
	private final portal.publishers.ValueCell choiceA,
								   choiceB,
								   choiceC;

	/**
	 * Read as a Decimal and compared with zero only in the connectedKey check of getValuesAt, yet
	 * it must have a value before any choices are returned.
	 */
	private final portal.publishers.ValueCell countSource;

	/**
	 * Column keys into the parent's row values; a null key skips the check that uses it.
	 */
	private final portal.publishers.Checkable selectedKeyA,
								  freeKey,
								  connectedKey,
								  selectedKeyB;

	/**
	 * Stays null until setParent, and while null every row-based filter in getValuesAt is skipped.
	 */
	private AbstractColumnDefinition parent;

	// -- public --

	public ConnectableChoices(portal.publishers.ValueCell choiceA, portal.publishers.ValueCell freeSlotChoices, portal.publishers.ValueCell choiceC, portal.publishers.ValueCell countSource) {
		// All four keys are left null, so getValuesAt returns just the filterChoices result.
		this(choiceA, freeSlotChoices, choiceC, countSource, null, null, null, null);
	}

	/**
	 * The key arguments come in the order selectedKeyA, selectedKeyB, freeKey, connectedKey, which
	 * differs from the field declaration order.
	 */
	public ConnectableChoices(portal.publishers.ValueCell choiceA, portal.publishers.ValueCell freeSlotChoices, portal.publishers.ValueCell choiceC, portal.publishers.ValueCell countSource, portal.publishers.Checkable selectedKeyA, portal.publishers.Checkable selectedKeyB, portal.publishers.Checkable freeKey, portal.publishers.Checkable connectedKey) {
		this.choiceA = choiceA;
		this.choiceB = freeSlotChoices;
		this.choiceC = choiceC;
		this.countSource = countSource;
		this.selectedKeyA = selectedKeyA;
		this.selectedKeyB = selectedKeyB;
		this.freeKey = freeKey;
		this.connectedKey = connectedKey;
	}

	// -- RowSource --

	public final portal.publishers.ValueCell getChoices() {
		// Builds a new node on each call, fed by choiceA, choiceB and choiceC but not countSource.
		return new portal.publishers.OperationNode(new ResultOperation(this), choiceA, choiceB, choiceC);
	}

	// -- EditorChoices --

	/** Returns the choices for the given editor row, leaving out those
	 * already taken according to the row's selected keys. No choices are
	 * returned when the row has no free slot, or when its connection is
	 * not connected and the count is not positive.
	 */
	public final Object[] getValuesAt(int column, int row) {
		// choiceB is optional here; without it filterChoices keeps every linked entry and the free
		// and connected checks below are skipped.
		if ((choiceA.hasValue()) && (choiceC.hasValue()) && countSource.hasValue()) {
			final List availables = filterChoices();
			if ((parent != null) &&
					(selectedKeyA != null) &&
					(parent.getSelectedItems().size() > row)) {
				// This set holds context ids, so entries are matched through
				// getConnectable().getContextId().
				final Set E = (Set)((portal.publishers.RowValues)parent.getSelectedItems().get(row)).getValue2(selectedKeyA);
				final Iterator iterator = availables.iterator();

				while (iterator.hasNext()) {
					final ConnectionInfo remove = (ConnectionInfo)iterator.next();
					if (E.contains(remove.getConnectable().getContextId()))
						iterator.remove();
				}
			}
			if ((parent != null) &&
					(selectedKeyB != null) &&
					(parent.getSelectedItems().size() > row)) {
				// Unlike the first set, this one holds the connectables themselves.
				final Set sets = (Set)((portal.publishers.RowValues)parent.getSelectedItems().get(row)).getValue2(selectedKeyB);
				if (sets != null) {
					final Iterator iterator = availables.iterator();

					while (iterator.hasNext()) {
						final ConnectionInfo remove = (ConnectionInfo)iterator.next();
						if (sets.contains(remove.getConnectable()))
							iterator.remove();
					}
				} else {
					System.out.println("BundleConnectableChoices::getEditorChoices ");
				}
			}

			if ((parent != null) && (parent.getSelectedItems().size() > row) && choiceB.hasValue()) {
				if (freeKey != null) {
					final RangeSelection rng = (RangeSelection)((portal.publishers.RowValues)parent.getSelectedItems().get(row)).getValue2(freeKey);
					// A null free count lets the choices through; only an explicit zero empties
					// them.
					if ((rng.getFree() != null) && (rng.getFree().intValue() == 0)) {
						return new ConnectionInfo[]{};
					}
				}

				if (connectedKey != null) {
					final ConnectionInfo remove = (ConnectionInfo)((portal.publishers.RowValues)parent.getSelectedItems().get(row)).getValue2(connectedKey);
					// Example: a row whose connection is unconnected and a count of 0 yields no
					// choices; with a count of 1 the filtered list is returned.
					if ((remove != null) && !(remove.isConnected()) && (((Decimal)countSource.getValue()).intValue() <= 0)) {
						return new ConnectionInfo[]{};
					}
				}
			}

			return availables.toArray(new ConnectionInfo[0]);
		} else {
			return new ConnectionInfo[]{};
		}
	}

	final List filterChoices() {
		// Copied into a new ArrayList, so the removals below leave choiceA's collection unchanged.
		final List C = new ArrayList((Collection)choiceA.getValue());
		final BundleConnectable B;
		ConnectionInfo A;
		if (choiceB.hasValue()) {
			B = (A = (ConnectionInfo)choiceB.getValue()).getConnectable();
			if (B.isSubConnectableRoot()) {
				// Inserted at index 0 so the pass-through entry is listed first.
				C.add(0, A.passThrough());
			}
			C.remove(B);
		} else {
			B = null;
		}
		final Iterator it = C.iterator();

		while (it.hasNext()) {
			A = (ConnectionInfo)it.next();
			final BundleConnectable remove = A.getConnectable();
			final Set links = (Set)((Map)choiceC.getValue()).get(remove);
			// B is null here when choiceB has no value; compatibility is then not required.
			if ((links != null) && !(links.isEmpty()) && ((B == null) || remove.isCompatible(B))) {
				// An entry with links that passed the compatibility test is still dropped unless
				// it is a pass-through, there is no current connectable, or isSelectionChanged
				// reports a change from B to it.
				if (!(A.isPassThrough()) &&
						(B != null) &&
						!(CircuitConfigView.isSelectionChanged(B, remove))) {
					it.remove();
				}
			} else {
				it.remove();
			}
		}

		return C;
	}

	/**
	 * Must be set before getValuesAt can filter by row.
	 */
	public final void setParent(AbstractColumnDefinition parent) {
		this.parent = parent;
	}
}
