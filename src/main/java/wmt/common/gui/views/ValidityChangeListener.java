package wmt.common.gui.views;

final class ValidityChangeListener
  implements javax.swing.event.ChangeListener {
  
  /**
   * A duration is valid when any of hours, minutes or seconds is non-zero, or when test or
   * always-on is selected. Zero time with neither option selected is invalid.
   */
  public final void stateChanged(final javax.swing.event.ChangeEvent event) {
    final java.lang.Boolean valid = ((java.lang.Boolean) (((java.lang.Integer) owner.hoursSpinner.getValue()).intValue() != 0 || ((java.lang.Integer) owner.minutesSpinner.getValue()).intValue() != 0 || ((java.lang.Integer) owner.secondsSpinner.getValue()).intValue() != 0 || owner.testRadio.isSelected() || owner.alwaysOnRadio.isSelected() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE));
    // Invalid input is marked in red and the OK button is disabled.
    owner.hoursSpinner.getEditor().setForeground(valid.booleanValue() ? java.awt.Color.black : java.awt.Color.red);
    owner.minutesSpinner.getEditor().setForeground(valid.booleanValue() ? java.awt.Color.black : java.awt.Color.red);
    owner.secondsSpinner.getEditor().setForeground(valid.booleanValue() ? java.awt.Color.black : java.awt.Color.red);
    owner.okButton.setEnabled(valid.booleanValue());
  }
  
  ValidityChangeListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
