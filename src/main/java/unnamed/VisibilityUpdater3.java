package unnamed;

final class VisibilityUpdater3 implements Refreshable2 {

  private AlarmCircuitPanel owner;

  VisibilityUpdater3(final AlarmCircuitPanel someOwner) {

    this.owner = someOwner;

  }

  public final void refresh() {

    // Advanced mode needs a settled switch whose value is false; an unsettled switch keeps the
    // normal layout.
    final boolean advancedWanted = owner.modeSwitch.isSettled() && !(Boolean)owner.modeSwitch.getValue();

    this.owner.advancedPanel.setVisible(advancedWanted);

    // The toggle is active exactly when the normal layout is shown.
    this.owner.toggle.setActive(!advancedWanted);

    /**
     * Hide the regular layout while the advanced panel is shown.
     */
    this.owner.headerPanel.setVisible(!advancedWanted);

    this.owner.tablePanel.setVisible(!advancedWanted);

    this.owner.buttonPanel.setVisible(!advancedWanted);

    this.owner.infoPanel.setVisible(!advancedWanted);

    this.owner.summaryHolder.getComponent().setVisible(!advancedWanted);

    this.owner.filterHolder.getPanel().setVisible(!advancedWanted);

    this.owner.detailHolder.getComponent().setVisible(!advancedWanted);

    return;

  }

}
