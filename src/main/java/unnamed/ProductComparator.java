/*
 * Sorts connector pairs by the element on the far side of each pair from a fixed key element,
 * using the elements' compareBounds. When both far elements share the key's shown state, they are
 * split by whether the key compares above them, and those the key exceeds come first. Mixed or
 * unmatched cases compare against the key or each other.
 */
package unnamed;

import java.util.Comparator;

public final class ProductComparator
	implements Comparator
{
	private final RowLayoutHelper sortKey;

	public ProductComparator(final RowLayoutHelper sortKey)
	{
		this.sortKey = sortKey;
	}

	private boolean sameKind(final RowLayoutHelper element)
	{
		return this.sortKey.isShown() == element.isShown();
	}

	public final int compare(final Object o1, final Object o2)
	{
		final ConnectorPair pair1 = (ConnectorPair) o1;
		final ConnectorPair pair2 = (ConnectorPair) o2;
		final RowLayoutHelper element1 = pair1.otherSide(this.sortKey);
		final RowLayoutHelper element2 = pair2.otherSide(this.sortKey);
		if (sameKind(element1) && sameKind(element2))
		{
			if (this.sortKey.compareBounds(element1) > 0)
			{
				// Within each group the comparison is element2 against element1, reversing the
				// argument order.
				return this.sortKey.compareBounds(element2) > 0 ? element2.compareBounds(element1) : -1;
			}
			else
			{
				return this.sortKey.compareBounds(element2) > 0 ? 1 : element2.compareBounds(element1);
			}
		}
		else if (sameKind(element1) || sameKind(element2))
		{
			// When only one far element matches the key's shown state, that element is compared
			// with the key rather than with the other element.
			if (sameKind(element1)) return element1.compareBounds(this.sortKey);
			else return this.sortKey.compareBounds(element2);
		}
		else
			return element1.compareBounds(element2);
	}
}
