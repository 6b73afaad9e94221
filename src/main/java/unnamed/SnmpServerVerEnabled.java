package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Cell editor that shows a small "..." button for the edited cell.
 */
final class SnmpServerVerEnabled extends DefaultCellEditor {

  final CellButtonEditor owner;

  /**
   * Instantiates a new cell editor.
   *
   * @param owner the owner that holds the edited value and cell
   * @param chkBox the check box passed to the default editor
   */
  SnmpServerVerEnabled(CellButtonEditor owner, JCheckBox chkBox) {
    // The check box is used only to satisfy the superclass constructor; the component shown is the
    // button panel.
    super(chkBox);
    this.owner = owner;
  }// SnmpServerVerEnabled()


  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

    final JPanel panel;
    // Remember the value and the cell being edited.
    owner.value = value;
    owner.column = new TableCell(row, column, table);

    final JButton configButton = new JButton("...");
    // A tiny preferred size lets the button fit any row, while BorderLayout.CENTER stretches it
    // over the cell.
    configButton.setPreferredSize(new Dimension(10, 10));
    CellButtonEditor.refreshButtons(owner, row, configButton);
    panel = new JPanel(new BorderLayout());
    configButton.addActionListener(new CommitEditsListener(this));
    panel.add(configButton, BorderLayout.CENTER);

    return panel;
  }// getTableCellEditorComponent()


  /**
   * Returns edited value.
   */
  public Object getCellEditorValue() {
    // Returns the value stored on the owner, so changes the owner makes to it are what the table
    // receives.
    return owner.value;
  }// getCellEditorValue()

}// SnmpServerVerEnabled
