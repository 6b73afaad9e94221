/*
 * Refresh hook for IpAddressPanel that enables its title and hint labels only when data exists and
 * a validity text is present, then shows the icon publisher's message with the warning icon, or an
 * empty hint with the OK icon when there is no message.
 */
package wmt.common.gui.views;

final class ButtonStateUpdater
  implements unnamed.Refreshable2 {
  
  public final void refresh() {
    // Each value is read only after its publisher reports settled, so an unsettled publisher makes
    // the flag FALSE before its value would be cast.
    final java.lang.Boolean validityFlag = (hasDataPublisher.isSettled() && ((java.lang.Boolean) hasDataPublisher.getValue()).booleanValue() && validPublisher.isSettled() && ((unnamed.OptionalText) validPublisher.getValue()).isPresent() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
    panel.hintLabel.setEnabled(validityFlag.booleanValue());
    panel.titleLabel.setEnabled(validityFlag.booleanValue());
    java.lang.String message = null;
    // A message is taken only when the flag is true; an invalid panel leaves it null and so
    // selects the OK icon.
    if (iconPublisher.isSettled() & validityFlag.booleanValue()) message = (java.lang.String) ((portal.publishers.NullableValue) iconPublisher.getValue()).get();
    
    final javax.swing.ImageIcon selectedIcon = ((message == null) ? wmt.common.gui.utilities.Icons.OK_ICON.loadIconFor(this, false) : wmt.common.gui.utilities.Icons.WARNING_ICON.loadIconFor(this, false));
    
    panel.hintLabel.setText((message != null) ? message : "");
    panel.hintLabel.setIcon(selectedIcon);
  }
  
  ButtonStateUpdater(final IpAddressPanel argument, final portal.publishers.ValueCell hasDataPublisher, final portal.publishers.ValueCell validPublisher, final portal.publishers.ValueCell iconPublisher) {
    panel = argument;
    this.hasDataPublisher = hasDataPublisher;
    this.validPublisher = validPublisher;
    this.iconPublisher = iconPublisher;
  }
  
  private IpAddressPanel panel;
  private portal.publishers.ValueCell hasDataPublisher;
  private portal.publishers.ValueCell validPublisher;
  private portal.publishers.ValueCell iconPublisher;
  
}
