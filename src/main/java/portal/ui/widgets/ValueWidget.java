package portal.ui.widgets;

import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.ConfigurableOperand;

/**
 * A choice among the values of an options cell, bound to the object of a configurable operand: the
 * combo shows the operand's object (the empty value while the operand has none), and a choice made
 * in the combo is written back to the operand.
 */
public final class ValueWidget implements ComponentHolder {
    final JComboBox combo = new JComboBox();
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    private final ValueCell options;
    private final Object emptyValue;
    ConfigurableOperand model;
    /** Set while the combo is filled from the cells, so that no choice is written back. */
    boolean updating;
    /** While false, the combo shows the empty value instead of the operand's object. */
    private boolean valuePresent = true;

    public ValueWidget(ValueCell options, Object emptyValue) {
        this.options = options;
        this.emptyValue = emptyValue;
        combo.setEditable(false);
        combo.addActionListener(new ValueChoiceListener(this));
    }

    public final JComponent getComponent() {
        return combo;
    }

    public final JComponent getEditorComponent() {
        return combo;
    }

    /**
     * Binds the combo to the operand; the options and the operand both refresh it.
     */
    public final void setModel(ConfigurableOperand model) {
        this.model = model;
        binder.attachAll(new Subscribable[] { options, model }, combo, new ValueWidgetUpdater(this));
    }

    /**
     * Says whether there is a value to show; without one the combo shows the empty value.
     */
    public final void setValuePresent(boolean present) {
        valuePresent = present;
        update();
    }

    /**
     * Fills the combo with the current options and selects the operand's object.
     */
    final void update() {
        updating = true;
        try {
            combo.removeAllItems();
            if (options.isSettled()) {
                for (Iterator i = ((List) options.getValue()).iterator(); i.hasNext(); ) {
                    combo.addItem(i.next());
                }
            }
            Object selected = valuePresent && (model != null) && model.isSettled() && (model.getObject() != null) ? model.getObject() : emptyValue;
            combo.setSelectedItem(selected);
        } finally {
            updating = false;
        }
    }
}
