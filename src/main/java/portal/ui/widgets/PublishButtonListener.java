/*
 * Button action that first refreshes the owner's change listener. Then, only if a source publisher
 * is set, it passes the button and that publisher to Operations.showOverComponent.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.Operations;

final class PublishButtonListener implements ActionListener {
    private IconButton owner;

    PublishButtonListener(final IconButton owner){
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent evt) {
     owner.changeListener.refresh();
     if(owner.sourcePublisher != null) {
      Operations.showOverComponent(owner.button, owner.sourcePublisher, false);
     }
 }
}
