/*
 * Refresh callback that mirrors a ValueCell onto a RadioGroup2's buttons and their enablement.
 * When the owner's binder reports everything enabled, it selects the button whose value equals the
 * cell. Otherwise it shows and selects the owner's extra button, labelled with the value, and
 * raises the owner's updating flag around these changes. Last, the label and every button are
 * enabled only if the binder is enabled and the second cell holds true.
 */
package portal.ui.widgets;

import javax.swing.JRadioButton;

import portal.publishers.ValueCell;
import unnamed.EnumBase;
import unnamed.Refreshable2;

final class RadioStateUpdater implements Refreshable2 {

    private ValueCell valueSource;

    private ValueCell enabledSource;

    private RadioGroup2 owner;

    RadioStateUpdater(RadioGroup2 owner, ValueCell valueSource, ValueCell enabledSource) {
        super();
        this.owner = owner;
        this.valueSource = valueSource;
        this.enabledSource = enabledSource;
    }

    public final void refresh() {
        boolean enabled;
        // The binder's result is kept in enabled because the enablement step at the end uses it
        // again.
        if (enabled = this.owner.binder.allEnabled()) {
            int i = 0;
            // updating is cleared in the finally block, so it cannot stay set if a comparison,
            // cast or label lookup throws.
            this.owner.updating = true;
            try {
                boolean unmatched = true;
                JRadioButton buttons[];
                int length = (buttons = this.owner.buttons).length;
                for (int j = 0; j < length; j++) {
                    JRadioButton button = buttons[j];
                    // values is indexed in step with buttons through i. The first equal value wins
                    // and stops the loop, so values needs at least as many entries as are checked.
                    if (this.owner.values[i++].equals(valueSource.getValue())) {
                        button.setSelected(true);
                        unmatched = false;
                        break;
                    }
                }
                // a value outside the offered choices is shown in red on the extra button
                this.owner.hiddenButton.setVisible(unmatched);
                // When nothing matches, the cell's value must be an EnumBase, because its label
                // becomes the extra button's text.
                if (unmatched) {
                    this.owner.hiddenButton
                            .setText((new StringBuffer()).append("<html><font color='#ff0000'>")
                                    .append(((EnumBase) valueSource.getValue()).getLabel())
                                    .append("<font></html>").toString());
                    this.owner.hiddenButton.setSelected(true);
                }
            } finally {
                this.owner.updating = false;
            }
        } else {
            // While disabled, the extra button is hidden and the current selection is left as it
            // was.
            this.owner.hiddenButton.setVisible(false);
        }
        // enabledSource must hold a Boolean. It is read once for the label and once more for each
        // button.
        this.owner.label.setEnabled(enabled && ((Boolean) enabledSource.getValue()).booleanValue());
        JRadioButton buttons1[];
        int length = (buttons1 = this.owner.buttons).length;
        for (int index = 0; index < length; index++) {
            JRadioButton button1;
            (button1 = buttons1[index]).setEnabled(enabled && ((Boolean) enabledSource.getValue()).booleanValue());
        }
    }
}
