package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Edits a table cell through the owning editor's tooltip updater and character counter.
 */
final class CellEditorDelegate extends DefaultCellEditor.EditorDelegate {
  private Object value;
  private LimitedTextCellEditor owner;

  CellEditorDelegate(LimitedTextCellEditor owner) {
    owner.super();
    this.owner = owner;
  }

  public final void setValue(Object value) {
    // A null value is ignored and the previous value is kept.
    if (value != null) {
      this.value = value;
      // The header row gets an empty tooltip.
      if (value == HeaderRowTableModel.HEADER_ROW) { owner.tooltipUpdater.setTooltip(""); }
      else {
        owner.tooltipUpdater.setTooltip(owner.characterCounter.format(value));
        owner.tooltipUpdater.setTooltip(this.value);
      }
    }
  }

  /**
   * Converts the value to the current format when the updater accepts it; otherwise returns it
   * unchanged.
   */
  public final Object getCellEditorValue() {
    if (owner.tooltipUpdater.accepts(value)) { return owner.characterCounter.convert(value, owner.tooltipUpdater.currentFormat()); }

    return value;
  }
}
