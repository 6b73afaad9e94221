package wmt.common.gui.views;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;
import portal.publishers.Subscribable;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Scope;
import unnamed.OperandSet;
import unnamed.DecimalSpinner;
import unnamed.SlotProtectionManager;

/**
 * This class provides a collection mechanism/visibility control for a spinner
 * number editor - it provides a visible and editable number field
 */
final class LabeledEditorPanel {

    /**
     * the label of the editor
     */
    final JLabel label = new JLabel();

    /**
     * the editor box for the number
     */
    final DecimalSpinner editor = new DecimalSpinner();

    /**
     * the helper that updates the widgets when the sources change
     */
    final WidgetUpdateHelper chooser = new WidgetUpdateHelper();

    /**
     * Creates a new instance of LabeledEditorPanel
     */
    public LabeledEditorPanel() {
        // Both start hidden. Only the updater attached in bindTo makes them visible.
        label.setVisible(false);
        editor.setVisible(false);

        // The label points at the spinner editor's first child, so its mnemonic moves focus into
        // that inner field.
        label.setLabelFor(editor.getEditor().getComponent(0));
    }

    /**
     * binds the label and editor to the sources of the given scope
     * 
     * @param parent the scope to take the sources from
     * @param builder the component the updates are bound to
     */
    public void bindTo(Scope parent, JComponent builder) {
        SlotProtectionManager status;
        ValueCell ret;

        // fetch the sources
        status = SlotProtectionManager.getInstance(parent);
        // Both the protection manager and the operand cell are subscribed, so the visibility
        // updater runs whenever either one changes.
        ret = OperandSet.createOperand(parent);

        // bind the visibility update callback
        chooser.attachAll(new Subscribable[] {
            status,
            ret
        }, builder, new VisibilityUpdater2(this, status, parent, ret));
    }
}
