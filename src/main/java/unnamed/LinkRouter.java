/*
 * Marks the cells of a CellGrid that draw links between entities. A CompositePublisher2 combines a
 * map cell (entity to Boolean) and an enabled cell. Setting a selection clears the grid and
 * rebuilds it. Entities with a primary cell are sorted and split into right and left groups. Each
 * flagged entity's cell is filled, consecutive flagged entities in each group are joined by runs,
 * and the gap between the groups is bridged. Only the clear happens unless a selection exists,
 * both cells hold values and the enabled flag is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

public final class LinkRouter implements Subscribable {

	final CompositePublisher2 router;
	private final ValueCell mapSource;
	private final ValueCell enabledSource;
	private final CellGrid settings;
	private ValueSourceFactory selection;

	public LinkRouter(CellGrid settings, ValueCell mapSource,
			ValueCell enabledSource) {
		this.settings = settings;
		this.mapSource = mapSource;
		this.enabledSource = enabledSource;
		router = new CompositePublisher2(new Subscribable[] {
				this.mapSource,
				this.enabledSource
		}, new CompletionCallback(this));
	}

	public final void setSelection(ValueSourceFactory selection) {
		this.selection = selection;

		routeLinks();
	}

	final void routeLinks() {
		// Clearing first means a call with no selection or missing values leaves an empty grid
		// rather than stale links.
		settings.clear();
		if (selection != null && mapSource.hasValue()
				&& enabledSource.hasValue()) {
			List leftEntities = new ArrayList();
			List rightEntities = new ArrayList();
			List sortedIds = new ArrayList(((Map) mapSource
					.getValue()).keySet());
			// The order comes from EntityComparator, which reads primary cells through
			// primaryCell; connectChain and findFirstEnabled rely on it.
			Collections.sort(sortedIds, new EntityComparator(this));
			Iterator it = sortedIds.iterator();
			while (it.hasNext()) {
				ModelInfo id = (ModelInfo) it.next();
				IntPair3 cell;
				// Entities without a primary cell in the current selection are dropped from both
				// groups.
				if ((cell = selection.getPrimary(id)) != null) {
					if ((id.getRoot()).isRightSide()) {
						rightEntities.add(id);
					}
					else
					{
						leftEntities.add(id);
					}
				}
			}
			boolean enabled;
			if (enabled = (Boolean) enabledSource
					.getValue()) {
				// Cells and chains must be filled before routeBetween, because its canStep tests
				// look at cells already filled.
				this.connectAll(rightEntities);
				connectAll(leftEntities);
				connectChain(rightEntities, 1);
				connectChain(leftEntities, -1);
				routeBetween(rightEntities, leftEntities);
			}
		}
	}

	/**
	 * Fills the columns between the two groups, either straight along shared
	 * rows or along the closest pair of rows.
	 */
	private void routeBetween(List pairEntities, List keyEntities) {
		boolean routed = false;
		// Each side bridges from the column of its first flagged entity in sorted order; if either
		// side has none, nothing is bridged.
		int rightMost = findFirstEnabled(pairEntities);
		int leftMost = findFirstEnabled(keyEntities);
		if (rightMost == -1 || leftMost == -1) {
			return;
		}
		int row;
		for (row = 0; row < settings.getRowCount(); ++row) {
			// A row qualifies when, on each side, the cell at that side's column or one column
			// toward the gap is already filled; each qualifying row gets its own straight run.
			if (!this.canStep(rightMost, row, 1)
					|| !this.canStep(leftMost, row, -1)) {
			} else {
				for (int column = rightMost + 1; column < leftMost; ++column) {
					settings.fill(column, row);
					routed = true;
				}
			}
		}
		int bestRightRow;
		int bestLeftRow;
		// routed also stays false when the two columns are adjacent or crossed, because the column
		// loop above never runs. The fallback picks the usable right and left rows closest
		// together, the first pair found winning ties, e.g. right rows {2} and left rows {5, 9}
		// give 2 and 5.
		if (!routed) {
			bestRightRow = -1;
			bestLeftRow = -1;
			int bestChange = Integer.MAX_VALUE;
			for (int r = 0; r < settings.getRowCount(); ++r) {
				if (this.canStep(rightMost, r, 1)) {
					for (int l = 0; l < settings.getRowCount(); ++l) {
						if (this.canStep(leftMost, l, -1)) {
							int change;
							if ((change = Math.abs(r
									- l)) < bestChange) {
								bestChange = change;
								bestRightRow = r;
								bestLeftRow = l;
							}
						}
					}
				}
			}
			if (bestRightRow == -1 || bestLeftRow == -1) {
				return;
			}
			settings.fill(rightMost + 1, bestRightRow);
			if (bestRightRow != bestLeftRow) {
				// incr is +1 or -1: from row 2 to row 5 it is 3/3 = 1, filling rows 2, 3 and 4 in
				// column rightMost + 1; the loop at bestLeftRow then fills row 5 from that column
				// to leftMost - 1.
				int incr = (bestLeftRow - bestRightRow)
						/ Math.abs(bestRightRow - bestLeftRow);
				for (int r = bestRightRow; r != bestLeftRow; r += incr) {
					settings.fill(rightMost + 1, r);
				}
			}
			for (int c = rightMost + 1; c < leftMost; ++c) {
				settings.fill(c, bestLeftRow);
			}
		}
	}

	private int findFirstEnabled(List entities) {
		Iterator id = entities.iterator();
		while (id.hasNext()) {
			ModelInfo entity = (ModelInfo) id
					.next();
			IntPair3 cell;
			if ((cell = selection.getPrimary(entity)) != null
					&& (Boolean) ((Map) mapSource.getValue())
							.get(entity)) {
				return cell.first;
			}
		}
		return -1;
	}

	/**
	 * The first argument is taken in the position where routeBetween passes a column, the second
	 * where it passes a row. Returns true when that cell, or its neighbour shifted by direction in
	 * the first coordinate, is filled.
	 */
	private boolean canStep(int row, int column, int direction) {
		if (settings.isFilled(
				row, column)
				|| settings.isFilled(
						row + direction, column)) {
			return true;
		}
		return false;
	}

	private void connectAll(List pair) {
		Iterator it = pair.iterator();
		while (it.hasNext()) {
			ModelInfo entity = (ModelInfo) it
					.next();
			// Every entity here must have a Boolean in the map, since the value is unboxed; only
			// entities flagged true get their primary cell filled.
			if ((Boolean) ((Map) mapSource
					.getValue()).get(entity)) {
				IntPair3 cell;
				CellGrid be = settings;

				cell = selection.getPrimary(entity);
				be.fill(cell.first, cell.second);
			}
		}
	}

	private void connectChain(List pairEntities, int increment) {
		ModelInfo oldHalfEntity = null;
		ModelInfo lastHalfEntity = null;
		Iterator entity = pairEntities.iterator();
		while (entity.hasNext()) {
			ModelInfo nextHalfEntity = (ModelInfo) entity
					.next();
			if ((Boolean) ((Map) mapSource
					.getValue()).get(nextHalfEntity)) {
				if (oldHalfEntity != null) {
					// The run shifts one column by increment only when an unflagged entity lay
					// between the two flagged ones. For example, A at (3,1), then an unflagged B,
					// then C at (3,4), with increment 1, fill column 4, rows 1 to 4.
					int effectiveIncrement = (lastHalfEntity == oldHalfEntity) ? 0
							: increment;
					IntPair3 oldHalfCell
					= selection
							.getPrimary(oldHalfEntity);
					IntPair3 newHalfCell = selection
							.getPrimary(nextHalfEntity);
					// The run goes from the earlier entity's row to the later one's; if the later
					// row is smaller, nothing is filled.
					for (int r = oldHalfCell.second; r <= newHalfCell.second; ++r) {
						settings
								.fill(
										newHalfCell.first
												+ effectiveIncrement, r);
					}
				}
				oldHalfEntity = nextHalfEntity;
			}
			lastHalfEntity = nextHalfEntity;
		}
	}

	public final void subscribe(Refreshable2 listener) {
		router.subscribe(listener);
	}

	public final void unsubscribe(Refreshable2 listener) {
		router.unsubscribe(listener);
	}

	public final boolean isReady() {
		return router.isReady();
	}

	/**
	 * True only when both cells hold values and both the entity's flag and the enabled flag are
	 * true.
	 */
	public final boolean isSelectable(ModelInfo entity) {
		if (!(mapSource.hasValue() && enabledSource
				.hasValue())) {
			return false;
		}
		Boolean primary = (Boolean) ((Map) mapSource
				.getValue())
		.get(entity);
		Boolean bothEnds = (Boolean) enabledSource
				.getValue();
		if (primary && bothEnds.booleanValue()) {
			return true;
		}
		return false;
	}

	public final CellGrid getGrid() {
		return settings;
	}

	/**
	 * The primary cell of an entity in the current selection, or null when it has none; used by
	 * EntityComparator.
	 */
	static IntPair3 primaryCell(LinkRouter router, ModelInfo entity) {
		return router.selection.getPrimary(entity);
	}
}
