/*
 * Action listener that flips the advanced section of TimeChooserDialog, reading advancedShown and
 * asking for the opposite state.
 */
package wmt.common.gui.views;

final class ToggleActionListener
  implements java.awt.event.ActionListener {
  
  public final void actionPerformed(final java.awt.event.ActionEvent event) {
    owner.setAdvancedVisible(!owner.advancedShown);
  }
  
  ToggleActionListener(final TimeChooserDialog argument) {
    owner = argument;
  }
  
  private TimeChooserDialog owner;
  
}
