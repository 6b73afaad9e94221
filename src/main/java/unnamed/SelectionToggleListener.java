/*
 * Copies the owner's firstButton selected state, boxed through DisplayFlags, into the visibility
 * cell on each action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionToggleListener
implements ActionListener
{
  private ChoicePanel owner;


  SelectionToggleListener(ChoicePanel aOwner)
  {
    owner = aOwner;
  }


  public final void actionPerformed(ActionEvent aAE)
  {
    owner.visibility.setValue(DisplayFlags.box(owner.firstButton.isSelected()));
  }
}
