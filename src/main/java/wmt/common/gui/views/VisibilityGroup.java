package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.Strings;

/**
 * One threshold of a ProtectionRowGroup: its header row, the current value row and the limit
 * (detail) row, shown or hidden together.
 */
final class VisibilityGroup
{
  final TitledWidget headerRow;
  final TitledWidget valueRow;
  final TitledWidget detailRow;

  VisibilityGroup(LabelFormatter label, char mnemonic)
  {
    headerRow = new TitledWidget(label, mnemonic);
    valueRow = headerRow.withPrefix(Strings.currentLabel);
    detailRow = headerRow.withPrefix(Strings.LIMIT);
  }

  final void setVisible(boolean visible)
  {
    headerRow.getComponent().setVisible(visible);
    valueRow.getComponent().setVisible(visible);
    detailRow.getComponent().setVisible(visible);
  }

  /**
   * The header row edits the threshold itself, between the minimum and maximum cells.
   */
  final void bindHeader(ValueCell minimum, ValueCell maximum, ValueCell step, ValueCell value)
  {
    headerRow.widget.configure(minimum, maximum, step, value);
  }

  final void bindRows(ValueCell minimum, ValueCell maximum, ValueCell step, ValueCell value, ValueCell detail)
  {
    valueRow.widget.configure(minimum, maximum, step, value);
    detailRow.widget.configure(minimum, maximum, step, detail);
  }
}
