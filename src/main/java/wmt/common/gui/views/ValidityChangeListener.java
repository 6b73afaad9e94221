/*
 * Change listener for TimeChooserDialog that checks the hours, minutes and seconds spinners
 * together with two radio buttons, then colours the spinner text and enables the OK button to
 * match.
 */
package wmt.common.gui.views;

final class ValidityChangeListener
  implements javax.swing.event.ChangeListener {
  
  public final void stateChanged(final javax.swing.event.ChangeEvent event) {
    // A duration is valid when any part is non-zero or the test or always-on option is chosen,
    // e.g. 0:0:0 with neither selected turns all three red and disables OK.
    final java.lang.Boolean valid = (((java.lang.Integer) owner.hoursSpinner.getValue()).intValue() != 0 || ((java.lang.Integer) owner.minutesSpinner.getValue()).intValue() != 0 || ((java.lang.Integer) owner.secondsSpinner.getValue()).intValue() != 0 || owner.testRadio.isSelected() || owner.alwaysOnRadio.isSelected() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
    editorField(owner.hoursSpinner).setForeground(valid.booleanValue() ? java.awt.Color.black : java.awt.Color.red);
    editorField(owner.minutesSpinner).setForeground(valid.booleanValue() ? java.awt.Color.black : java.awt.Color.red);
    editorField(owner.secondsSpinner).setForeground(valid.booleanValue() ? java.awt.Color.black : java.awt.Color.red);
    owner.okButton.setEnabled(valid.booleanValue());
  }
  
  private static javax.swing.JComponent editorField(final javax.swing.JSpinner spinner) {
    // Default editors expose a text field to recolour; any other editor is recoloured itself.
    final javax.swing.JComponent editor = spinner.getEditor();
    return editor instanceof javax.swing.JSpinner.DefaultEditor ? ((javax.swing.JSpinner.DefaultEditor) editor).getTextField() : editor;
  }
  
  ValidityChangeListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
