package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import syviza.definition.ObjectDef;

/**
 * A labelled text field of a definition's value; the char field under the name its callers use.
 */
public final class DefinitionWidget extends LabeledCharField {
    public DefinitionWidget(ObjectDef definition, String label) {
        super(definition, label);
    }

    public final void bind(ValueCell value, ValueCell enabled) {
        setSources(value, enabled);
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
