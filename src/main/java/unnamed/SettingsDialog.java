package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueCell;

/**
 * Modal dialog opened by the circuit panel's dialog button: lays out the circuit type, the counts of
 * the primary and secondary circuits and the connections on offer, and writes the chosen connection
 * back into the selection cell it is given.
 */
// Written from DialogLauncher.run (its only caller): the arguments are the panel's scope, the choice
// list, the two circuit cells, the selection cell, the lookup and missing-set maps, the connection
// source and the circuit type.
final class SettingsDialog extends JDialog implements ActionListener {
    private final JComboBox choiceBox = new JComboBox();
    private final JButton okButton = new JButton(Strings.OK.format(new String[0]));
    private final JButton cancelButton = new JButton(Strings.CANCEL.format(new String[0]));
    private ValueCell selection;

    SettingsDialog(Frame owner) {
        super(owner, true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    final void init(Scope scope, ValueCell choices, ValueCell primary, ValueCell secondary, ValueCell selection, Map options, ValueCell connections, Map missing, CircuitType circuitType) {
        this.selection = selection;
        if (circuitType != null) {
            setTitle(circuitType.toString());
        }
        if (choices.hasValue() && choices.getValue() instanceof Collection) {
            for (Object choice : (Collection)choices.getValue()) {
                this.choiceBox.addItem(choice);
            }
        }
        if (selection.hasValue()) {
            this.choiceBox.setSelectedItem(selection.getValue());
        }
        JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
        fields.add(new JLabel(Strings.primaryDropdownLabel.format(new String[0])));
        fields.add(new JLabel(String.valueOf(sizeOf(primary))));
        fields.add(new JLabel(Strings.secondaryDropdownLabel.format(new String[0])));
        fields.add(new JLabel(String.valueOf(sizeOf(secondary))));
        fields.add(new JLabel(Strings.circuitLabel.format(new String[0])));
        fields.add(this.choiceBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(this.okButton);
        buttons.add(this.cancelButton);
        this.okButton.addActionListener(this);
        this.cancelButton.addActionListener(this);
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        content.add(fields, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        setLocationRelativeTo(getOwner());
    }

    private static int sizeOf(ValueCell cell) {
        if (cell.hasValue() && cell.getValue() instanceof Collection) {
            return ((Collection)cell.getValue()).size();
        }
        return 0;
    }

    public final void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.okButton && this.choiceBox.getSelectedItem() != null) {
            this.selection.setValue(this.choiceBox.getSelectedItem());
        }
        dispose();
    }
}
