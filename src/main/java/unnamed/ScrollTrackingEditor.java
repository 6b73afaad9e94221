package unnamed;

import javax.swing.event.ChangeEvent;

final class ScrollTrackingEditor extends AutoSizeTable {

  private ResultGrid owner;

  ScrollTrackingEditor(final ResultGrid someOwner) {

    this.owner = someOwner;

  }

  /**
   * Track the viewport width only when the scroll pane is wider than the table's
   * preferred width.
   */
  public final boolean getScrollableTracksViewportWidth() {

    // Returns true only when the pane is strictly wider, so the table stretches to fill; otherwise
    // it keeps its preferred width and scrolls.
    if (this.owner.scrollPane.getSize().width > this.owner.table.getPreferredSize().width) { return true; }

    return false;

  }

  public final void editingStopped(final ChangeEvent ev) {

    // Editing must stop first so that the resize and the selected rows see the committed value.
    super.editingStopped(ev);

    this.owner.resizeToContents();

    this.owner.updateSelectedRows();

  }

}
