package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

/**
 * Modal dialog that lets the user pick an entry of a list. getSelectedValue gives the entry
 * picked with OK, or null when the dialog was cancelled or closed.
 */
public final class ListSelectionDialog extends JDialog {

    private final JList list = new JList();
    private Object selectedValue;

    public ListSelectionDialog(Frame owner, String title) {
        super(owner, title, true);
        JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
        okButton.addActionListener(new ListSelectionDialogAction(this, true));
        JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.addActionListener(new ListSelectionDialogAction(this, false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        content.add(new JScrollPane(this.list), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(okButton);
        setSize(400, 300);
        setLocationRelativeTo(owner);
    }

    /**
     * @param singleSelection true to let only one entry be selected at a time
     */
    public final void setItems(Object[] items, boolean singleSelection) {
        this.list.setListData(items);
        this.list.setSelectionMode(singleSelection ? ListSelectionModel.SINGLE_SELECTION
                : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * Selects the entry equal to the value, or else the first entry whose text starts with it
     * followed by a space (an entry "ID (detail)" for the value "ID").
     */
    public final void setSelectedValue(Object value) {
        if (value == null) {
            this.list.clearSelection();
            return;
        }
        String text = value.toString();
        for (int i = 0; i < this.list.getModel().getSize(); i++) {
            Object entry = this.list.getModel().getElementAt(i);
            if (value.equals(entry) || (entry != null && entry.toString().startsWith(text + " "))) {
                this.list.setSelectedIndex(i);
                this.list.ensureIndexIsVisible(i);
                return;
            }
        }
        this.list.clearSelection();
    }

    public final Object getSelectedValue() {
        return this.selectedValue;
    }

    /**
     * Closes the dialog; with accept the selected entry becomes the result, otherwise there is none.
     */
    final void close(boolean accept) {
        this.selectedValue = accept ? this.list.getSelectedValue() : null;
        setVisible(false);
    }
}
