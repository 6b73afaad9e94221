/*
 * Opens the settings dialog over the main frame. The dialog is seeded with the owner panel's
 * scope, circuit cells and source cell together with this launcher's own cells. getOperands lists
 * the cells whose state the action depends on.
 */
package unnamed;

import java.util.Map;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class DialogLauncher implements OperandRunnable {
    private ValueCell titles;
    private ValueCell options;
    private ValueCell values;
    private ValueCell extras;
    private ValueCell choices;
    private AlarmCircuitPanel owner;

    DialogLauncher(AlarmCircuitPanel owner, ValueCell titles, ValueCell options, ValueCell values, ValueCell extras, ValueCell choices) {
        this.owner = owner;
        this.titles = titles;
        this.options = options;
        this.values = values;
        this.extras = extras;
        this.choices = choices;
    }

    // owner fields read from AlarmCircuitPanel: its scope, the main/aux circuit cells (primary/secondary)
    // and sourceCell (the combo's selected connection, the selector's state).
    public final void run() {
        // The values of options and extras are cast to Map and the value of choices to
        // CircuitType, so those cells must hold such values, or null, when run is called.
        SettingsDialog dialog;
        (dialog = new SettingsDialog(MainFrame.getMainFrame())).init(this.owner.scope, this.titles, this.owner.mainCircuits, this.owner.auxCircuits, this.owner.sourceCell, (Map)this.options.getValue(), this.values, (Map)this.extras.getValue(), (CircuitType)this.choices.getValue());
        dialog.setVisible(true);
    }

    /**
     * The array is rebuilt on each call from the owner's current fields. It lists the same eight
     * cells that run passes to init.
     */
    public final Stateful[] getOperands() {
        return new Stateful[]{this.titles, this.owner.mainCircuits, this.owner.auxCircuits, this.options, this.owner.sourceCell, this.values, this.extras, this.choices};
    }
}
