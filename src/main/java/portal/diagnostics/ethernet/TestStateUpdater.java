/*
 * Reacts to the published field, but only while the panel is running and the field is set. A value
 * of 1 makes the table view editable; any other value resets the button and makes the view
 * non-editable.
 */
package portal.diagnostics.ethernet;

import portal.publishers.EditableField;

import unnamed.Decimal;
import unnamed.Refreshable2;

final class TestStateUpdater implements Refreshable2 {
    private EditableField publisher;
    private TestPanel testPanel;

    TestStateUpdater(TestPanel testPanel, EditableField publisher) {
        this.testPanel = testPanel;
        this.publisher = publisher;
    }

    public final void refresh() {
        if ( this.publisher.isSet() ) {
            int i = ( (Decimal) this.publisher.getValue() ).intValue();
            // Before the first start nothing happens, whatever the field holds.
            if ( this.testPanel.running ) {
                if ( i == 1 ) {
                    testPanel.listener.setEditable( true );
                    return;
                }
                testPanel.resetButton();
                this.testPanel.listener.setEditable( false );
            }
        }
    }

}
