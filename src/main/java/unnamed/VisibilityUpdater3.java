package unnamed;

final class VisibilityUpdater3 implements Refreshable2 {

  private AlarmCircuitPanel owner;

  VisibilityUpdater3(final AlarmCircuitPanel someOwner) {

    this.owner = someOwner;

  }

  public final void refresh() {

    // The notice layout needs a settled status whose value is false (the channel is not shown for
    // the circuit type); an unsettled status keeps the normal layout.
    final boolean advancedWanted = owner.statusCell.isSettled() && !(Boolean)owner.statusCell.getValue();

    this.owner.statusLabel.setVisible(advancedWanted);

    // The dialog button is shown exactly when the normal layout is shown.
    this.owner.iconButton.getEditorComponent().setVisible(!advancedWanted);

    /**
     * Hide the regular layout while the status notice is shown.
     */
    this.owner.headerPanel.setVisible(!advancedWanted);

    this.owner.table.getEditorComponent().setVisible(!advancedWanted);

    this.owner.moveUpButton.setVisible(!advancedWanted);

    this.owner.moveDownButton.setVisible(!advancedWanted);

    this.owner.refreshButton.setVisible(!advancedWanted);

    this.owner.selectButton.setVisible(!advancedWanted);

    this.owner.primaryDropdown.getContent().setVisible(!advancedWanted);

    this.owner.secondaryDropdown.getContent().setVisible(!advancedWanted);

    return;

  }

}
