package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

/**
 * A titled check box that shows one on/off preference and stores it whenever it is clicked.
 */
final class PreferenceToggle implements ActionListener {
    private final JPanel panel = new JPanel(new BorderLayout());
    private final JCheckBox checkBox;
    private final PreferenceKey key;

    PreferenceToggle(String title, String text, PreferenceKey key) {
        this.key = key;
        this.checkBox = new JCheckBox(text, AppPrefs.isOn(key));
        this.checkBox.setOpaque(false);
        this.checkBox.addActionListener(this);
        this.panel.setOpaque(false);
        this.panel.add(new JLabel(title), BorderLayout.NORTH);
        this.panel.add(this.checkBox, BorderLayout.CENTER);
    }

    public final JComponent getComponent() {
        return this.panel;
    }

    public final void actionPerformed(ActionEvent e) {
        AppPrefs.setFlag(this.key, this.checkBox.isSelected());
    }
}
