/*
 * List model that shows the items of a source collection whose text matches a word filter, and
 * that also serves as its own selection model. applyFilter rebuilds the visible items, tries to
 * reselect the previously selected item, pulls the selection back into range and then notifies
 * every listener. The lead selection index is the position read back as the selected item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

final class FilterableListModel extends DefaultListSelectionModel implements ListModel {
	/**
	 * Every listener is stored under key 0 of this multimap.
	 */
	private final SortedMultiMap listeners = new SortedMultiMap();
	/**
	 * The visible items in source order; applyFilter rebuilds this list.
	 */
	final List items = new ArrayList();
	private final Collection source;

	public FilterableListModel(Collection source) {
		this.source = source;
	}

	public final int getSize() {
		return this.items.size();
	}

	public final Object getElementAt(int index) {
		return this.items.get(index);
	}

	public final void addListDataListener(ListDataListener listener) {
		SortedMultiMap current = this.listeners;
		ListDataListener added = listener;
		SortedMultiMap alias = current;
		current.put(0, added);
	}

	public final void removeListDataListener(ListDataListener listener) {
		this.listeners.removeValue(listener);
	}

	public final void applyFilter(String filter) {
		// A null filter acts like an empty one, so the pattern is just .* and every item with
		// non-null text is kept.
		String lowered = filter == null ? "" : filter.toLowerCase();
		// Read before items is cleared, so the same object can be found and reselected in the new
		// list.
		Object previous = this.getSelectedItem();
		this.items.clear();
		// Example: the filter "ab cd" builds .*\Qab\E.*\Qcd\E.*, which matches "xabycdz" but not
		// "cdab"; quoting makes regex characters in the filter match literally.
		StringBuffer pattern = new StringBuffer(".*");

		// every space-separated word must occur, in order, in the item text
		for (StringTokenizer tokenizer = new StringTokenizer(lowered, " ",
				false); tokenizer.hasMoreTokens(); pattern.append(Pattern.quote(tokenizer.nextToken())).append(".*")) {
			;
		}

		// Falls back to the first row when the previous item is gone; if several equal items
		// remain, the last of them wins.
		int selectedIndex = 0;

		Iterator iterator = this.source.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			String text;
			if ((text = item.toString()) != null && text.toLowerCase().matches(pattern.toString())) {
				this.items.add(item);
				if (item.equals(previous)) {
					selectedIndex = this.items.size() - 1;
				}
			}
		}

		// An index out of range is ignored here, so an empty result leaves the selection for
		// clampSelection to handle.
		this.setSelectedIndexSafe(selectedIndex);
		this.clampSelection();
		this.listeners.forEachValue(new ListChangeNotifier(this));
	}

	/**
	 * Ignores any index outside the current items, including -1.
	 */
	private void setSelectedIndexSafe(int index) {
		if (index >= 0 && index < this.getSize()) {
			this.setSelectionInterval(index, index);
		}

	}

	public final Object getSelectedItem() {
		int leadIndex = this.getLeadSelectionIndex();

		Object selected;
		try {
			// A lead index of -1, or one beyond the list, gives null instead of throwing.
			selected = this.items.get(leadIndex);
		} catch (IndexOutOfBoundsException e) {
			selected = null;
		}

		return selected;
	}

	/**
	 * Compares each item with equals in order and selects the first match; a null argument throws
	 * NullPointerException, and with no match the selection is left to clampSelection.
	 */
	public final void selectItem(Object selected) {
		int selectedIndex = 0;

		Iterator iterator = this.items.iterator();
		while (iterator.hasNext()) {
			Object next;
			if (selected.equals(next = iterator.next())) {
				this.setSelectedIndexSafe(selectedIndex);
				break;
			}
			++selectedIndex;
		}

		this.clampSelection();
	}

	/**
	 * Moves a lead index beyond the end back to the last row and a negative one up to row 0; with
	 * no items, the request to set -1 has no effect.
	 */
	private void clampSelection() {
		int leadIndex = this.getLeadSelectionIndex();
		if (this.getSize() <= 0) {
			this.setSelectedIndexSafe(-1);
		} else if (leadIndex > this.getSize() - 1) {
			this.setSelectedIndexSafe(this.getSize() - 1);
		} else if (leadIndex < 0) {
			this.setSelectedIndexSafe(0);
		}

	}

	/**
	 * Moves relative to the lead index; a move past either end is ignored, not wrapped.
	 */
	public final void moveSelection(int delta) {
		this.setSelectedIndexSafe(this.getLeadSelectionIndex() + delta);
	}
}
