/*
 * Refresh hook whose every refresh calls checkIdleTimeout on the GuiManager passed at
 * construction.
 */
package unnamed;

final class ReloadTask2 implements Refreshable2 {
	private GuiManager owner;

	/**
	 * @param owner1
	 */
	ReloadTask2(GuiManager owner1) {
		owner = owner1;
	}

	/**
	 * @see unnamed.Refreshable2#refresh()
	 */
	public final void refresh() {
		owner.checkIdleTimeout();
	}
}
