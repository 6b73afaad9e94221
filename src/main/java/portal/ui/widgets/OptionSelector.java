package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.IndexedStore;
import portal.publishers.ValueCell;

import unnamed.EnumBase;

/**
 * Radio buttons that choose one of the options; the radio group widget under the name its callers
 * use.
 */
public final class OptionSelector extends RadioGroupWidget {
    public OptionSelector(IndexedStore options, ValueCell selection) {
        super(options, selection);
    }

    /**
     * Either condition may be null.
     */
    public final void addOption(ValueCell enabled, EnumBase option, ValueCell visible) {
        addConditions(enabled, option, visible);
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
