/*
 * Runnable that reports a change to a pair of pages to the owning node's listener. When the node
 * filters by selection, it first reorders the pair and works out whether both pages are selected.
 */
package unnamed;

import java.util.Set;

import wmt.common.framework.ContextId;

final class ChangeTask implements Runnable {
	
	ChangeTask(DeviceTreeNode owner, ContextId firstPage, ContextId secondPage, Set pageSet, ContextId anchorPage) {
		this.owner = owner;
		this.firstPage = firstPage;
		this.secondPage = secondPage;
		this.pageSet = pageSet;
		this.anchorPage = anchorPage;
	}

	public final void run() {
		ContextId first = this.firstPage;
		ContextId second = this.secondPage;
		boolean bothSelected = false;
		if (this.owner.filterBySelection && this.pageSet != null) {
			// When only the first page is selected, it is passed second
			if (this.pageSet.contains(first) && !this.pageSet.contains(this.secondPage)) {
				first = this.secondPage;
				second = this.firstPage;
			}
			// Stays false when filtering is off or there is no page set. For example, set {A, B}
			// with pages A and B gives true.
			bothSelected = this.pageSet.contains(first) && this.pageSet.contains(second);
		}
		this.owner.listener.pairChanged(this.anchorPage, first, second, this.pageSet, bothSelected);
	}
	
	private DeviceTreeNode owner;
	
	private ContextId firstPage;
	
	private ContextId secondPage;
	
	private Set pageSet;
	
	private ContextId anchorPage;
}
