/*
 * When a current source is set, opens a PartnerLicenseDialog for it and the data-source context,
 * then returns focus to the main frame; with no current source the action does nothing.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MainFrame;

import wmt.common.framework.ContextId;

final class OpenDialogAction
  implements ActionListener
{
  private ProtectPanel owner;
  
  OpenDialogAction(ProtectPanel owner)
  {
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    if (owner.currentSource != null)
    {
      new PartnerLicenseDialog(owner.currentSource, (ContextId)owner.dataSource.currentValue()).setVisible(true);
      MainFrame.getMainFrame().requestFocusInWindow();
    }
  }
}
