/*
 * A ToggleGroupPanel that lays out a value label followed by a check box in a FormLayout. Text,
 * mnemonic and selection are passed straight to the check box, so the label's own text is never
 * set here.
 */
package unnamed;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import wmt.common.gui.views.ToggleGroupPanel;

public final class CheckBoxPanel extends ToggleGroupPanel {
    private JCheckBox checkBox = new JCheckBox();
    private JLabel label = PanelFactory.createValueLabel((Object) this);
    /**
     * Created on the first addActionListener and attached to the check box once; later listeners
     * join this multicaster instead of the check box.
     */
    private ActionEventMulticaster listener;

    public CheckBoxPanel() {
        super(new FormLayout());
        // The six-pixel right inset separates the label from the check box.
        this.add(this.label, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 6), 0, 0));
        this.add(this.checkBox, new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
    }

    public final void setText(String label) {
        this.checkBox.setText(label);
    }

    public final void setMnemonic(char key) {
        this.checkBox.setMnemonic(key);
    }

    public final void addActionListener(ActionListener l) {
        if (this.listener == null) {
            this.listener = new ActionEventMulticaster(this);
            this.checkBox.addActionListener(this.listener);
        }

        this.listener.addActionListener(l);
    }

    public final boolean isSelected() {
        return this.checkBox.isSelected();
    }

    public final void setSelected(boolean bool) {
        this.checkBox.setSelected(bool);
    }
}
