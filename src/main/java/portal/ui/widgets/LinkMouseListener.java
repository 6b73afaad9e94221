package portal.ui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.IpAddress;

import wmt.common.app.AppLauncher;

final class LinkMouseListener extends MouseAdapter {
   private LinkCell owner;

   LinkMouseListener(LinkCell second) {
      this.owner = second;
   }

   public final void mouseClicked(MouseEvent event) {
      // Only the primary button counts; clicks with no address bound do nothing.
      if (event.getButton() == MouseEvent.BUTTON1 && this.owner.address.hasValue()) {
         AppLauncher.launchFor((IpAddress)this.owner.address.getValue());
      }

   }
}
