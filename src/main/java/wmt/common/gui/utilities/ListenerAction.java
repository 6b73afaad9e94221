/*
 * Wraps an ActionListener as a Swing Action, passing every event to it unchanged, so it can be
 * used where an Action is required.
 */
package wmt.common.gui.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

final class ListenerAction extends AbstractAction
{
  private ActionListener listener;

  ListenerAction(ActionListener listener)
  {
    this.listener = listener;
	}

  public final void actionPerformed(ActionEvent event)
  {
    listener.actionPerformed(event);
  }
}
