/*
 * On any action event, asks the owner's menu factory to refresh; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerRefreshAction implements ActionListener
{
  private SettingsPanel owner;

  OwnerRefreshAction(final SettingsPanel owner)
  {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e)
  {
    this.owner.menuFactory.refresh();
  }
}
