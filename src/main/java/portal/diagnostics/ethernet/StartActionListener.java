/*
 * Start handler for TestPanel. It writes command 1, commits the publisher, marks the panel
 * running, shows the running text and disables the button, then resets the table view.
 */
package portal.diagnostics.ethernet;

import unnamed.Decimal;
import unnamed.Messages;

final class StartActionListener implements java.awt.event.ActionListener {
    private TestPanel testPanel;

    StartActionListener(TestPanel testPanel) {
        this.testPanel = testPanel;
    }

    public final void actionPerformed( java.awt.event.ActionEvent event ) {
        // TestPanel.bind must have run before the first click, because command and publisher are
        // only set there.
        testPanel.command.setValue( new Decimal( 1.0D ) );
        testPanel.publisher.commit();
        testPanel.running = true;
        testPanel.startButton.setText( Messages.RUNNING_TEXT.text() );
        testPanel.startButton.setEnabled( false );
        testPanel.listener.reset();
    }

}
