package unnamed;

import java.util.Comparator;

/**
 * Orders the entities of a link router by their primary cell: by row, then by column. Entities
 * with no primary cell come last.
 */
final class EntityComparator implements Comparator
{
	private LinkRouter router;

	EntityComparator(LinkRouter router)
	{
		this.router = router;
	}

	public final int compare(Object o1, Object o2)
	{
		IntPair3 cell1 = LinkRouter.primaryCell(router, (ModelInfo) o1);
		IntPair3 cell2 = LinkRouter.primaryCell(router, (ModelInfo) o2);
		if (cell1 == null || cell2 == null) {
			return (cell1 == null ? 1 : 0) - (cell2 == null ? 1 : 0);
		}
		if (cell1.second != cell2.second) {
			return cell1.second < cell2.second ? -1 : 1;
		}
		return cell1.first < cell2.first ? -1 : (cell1.first == cell2.first ? 0 : 1);
	}
}
