/*
 * Refresh hook whose every refresh calls updateEnabledState on the GuiManager passed at
 * construction.
 */
package unnamed;

final class RefreshTask2 implements Refreshable2 {
	private GuiManager owner;

	/**
	 * @param owner1
	 */
	RefreshTask2(GuiManager owner1) {
		owner = owner1;
	}

	/**
	 * @see unnamed.Refreshable2#refresh()
	 */
	public final void refresh() {
		owner.updateEnabledState();
	}
}
