/*
 * Runnable that, when run, passes its three pages unchanged to pagesChanged on the owning node's
 * listener. The listener field is read at run time, not at construction.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class PageTask implements Runnable {
	
	PageTask(DeviceTreeNode owner, ContextId firstPage, ContextId secondPage, ContextId thirdPage) {
        this.owner = owner;
		this.firstPage = firstPage;
		this.secondPage = secondPage;
		this.thirdPage = thirdPage;
	}

	public final void run() {
		this.owner.listener.pagesChanged(this.firstPage, this.secondPage, this.thirdPage);
	}
	
	private DeviceTreeNode owner;
	private ContextId firstPage;
	private ContextId secondPage;
	private ContextId thirdPage;
}
