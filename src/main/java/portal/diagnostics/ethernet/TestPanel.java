/*
 * Holds a start button inside a toggle panel and ties it to a command cell and a published field.
 * The constructor sets up the button and calls resetButton. bind supplies the cell and field and
 * registers a TestStateUpdater on the field. StartActionListener then writes the command and sets
 * running, and TestStateUpdater calls resetButton once the field holds something other than 1.
 * These two classes share the package-private fields.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import portal.publishers.EditableField;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.EthernetTableView;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Messages;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;

public final class TestPanel implements ComponentHolder {
    /**
     * Refreshed on every reset and reset on start; TestStateUpdater switches its editable state.
     */
    EthernetTableView listener;
    javax.swing.JButton startButton;
    ValueCell command;
    private WidgetUpdateHelper statusBinder;
    private ToggleGroupPanel panel;
    /**
     * Set on start; TestStateUpdater ignores field changes while it is false.
     */
    boolean running;
    EditableField publisher;

    public TestPanel( EthernetTableView listener ) {
        this.startButton = new javax.swing.JButton();
        this.listener= listener;
        this.statusBinder = new WidgetUpdateHelper();
        this.panel = new ToggleGroupPanel( new BorderLayout() );
        this.running= false;
        this.startButton.setIcon( Icons.NEW_ICON.get() );
        this.startButton.setName( Messages.START_NAME.text() );
        this.startButton.setMnemonic( 'N' );
        // The same 180x30 size is used as both minimum and preferred.
        java.awt.Dimension dimension = new java.awt.Dimension( 180, 30 );
        this.startButton.setMinimumSize( dimension );
        this.startButton.setPreferredSize( dimension );
        this.startButton.addActionListener( new StartActionListener( this ) );
        this.panel.add( this.startButton, BorderLayout.CENTER );
        // Runs before any bind, so the table view must already accept refresh. It leaves the
        // button enabled with the start text.
        this.resetButton();
    }

    /**
     * Called at construction and by TestStateUpdater when the field leaves 1.
     */
    final void resetButton() {
        listener.refresh();
        this.startButton.setText( Messages.START_TEXT.text() );
        this.startButton.setEnabled( true );
    }

    /**
     * The helper receives the field, the panel and the updater; the updater's refresh reads the
     * field.
     */
    public final void bind( ValueCell command, EditableField publisher ) {
        this.command = command;
        this.publisher = publisher;
        WidgetUpdateHelper binder = this.statusBinder;
        JComponent target = panel;

        TestStateUpdater updater;
        updater = new TestStateUpdater( this, publisher );
        binder.attach(publisher, target, updater);
    }

    public final javax.swing.JComponent getEditorComponent()
    {
        return panel;
    }
}
