/*
 * Refresh hook that writes the combo box text and the title bar label of a DualSectionPanel, each
 * as a publisher value followed by a space and a fixed suffix.
 */
package wmt.common.gui.views;

final class LabelUpdater
  implements unnamed.Refreshable2 {
  
  public final void refresh() {
    // For example, a prefix value Port gives Port, then a space, then textFieldSuffix; while the
    // publisher is unsettled only the suffix is shown.
    if (prefixPublisher.isSettled()) labels.comboBox.getTextField().setText(java.lang.String.valueOf(java.lang.String.valueOf(java.lang.String.valueOf((java.lang.String) prefixPublisher.getValue())).concat(java.lang.String.valueOf(" "))).concat(java.lang.String.valueOf(wmt.common.gui.views.DualSectionPanel.textFieldSuffix)));
    else labels.comboBox.getTextField().setText(wmt.common.gui.views.DualSectionPanel.textFieldSuffix);
    // The title works the same way, but it reads the second publisher and appends titleSuffix.
    if (suffixPublisher.isSettled()) labels.titleBar.getLabel().setText(java.lang.String.valueOf(java.lang.String.valueOf(java.lang.String.valueOf((java.lang.String) suffixPublisher.getValue())).concat(java.lang.String.valueOf(" "))).concat(java.lang.String.valueOf(wmt.common.gui.views.DualSectionPanel.titleSuffix)));
    else labels.titleBar.getLabel().setText(wmt.common.gui.views.DualSectionPanel.titleSuffix);
  }
  
  LabelUpdater(final DualSectionPanel argument, final portal.publishers.ValueCell prefixPublisher, final WidgetHolder labels, final portal.publishers.ValueCell suffixPublisher) {
    this.prefixPublisher = prefixPublisher;
    this.labels = labels;
    this.suffixPublisher = suffixPublisher;
  }
  
  private portal.publishers.ValueCell prefixPublisher;
  private WidgetHolder labels;
  private portal.publishers.ValueCell suffixPublisher;
  
}
