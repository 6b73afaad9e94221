/*
 * Advances an ImageAnimator one frame per action event and redisplays it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CyclingActionListener
  implements ActionListener
{
  private ImageAnimator owner;

  CyclingActionListener(ImageAnimator owner)
  {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent ev)
  {
    // Wraps to the first frame after the last; with three frames the index runs 0, 1, 2, 0.
    owner.index = (owner.index + 1) % owner.frames.size();
    owner.showCurrent();
  }
}
