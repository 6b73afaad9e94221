/*
 * Lets the user edit a named circuit set in a modal dialog that shows a name field and a
 * two-column table of port numbers and circuit names. edit builds the dialog around a new panel
 * and blocks in setVisible until the dialog is closed. It then returns whatever sits in a
 * one-element result array, which only the OK listener is given. The panel fills the table from
 * the set's names, numbering ports from 1. getCircuitSet reads the name field and table back into
 * a new set, and stopEditing commits pending cell edits so typed text is included.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import wmt.common.gui.utilities.WindowUtils;
import syviza.definition.MibDefinitions;

public final class CircuitNamesPanel extends JPanel {
  final AutoSizeTable table;  
  private final JLabel titleLabel;
	final RestrictedTextField nameField;
	private TableCellEditor cellEditor;


	//========== Editor creation code ==========
	public static NamedCircuitSet edit(final Frame parent, final NamedCircuitSet collection) {
		final JDialog dialog = new JDialog(parent, Strings.CIRCUIT_NAMES_TITLE.format(new String[0]), true);
		final JPanel rootPanel = new JPanel(new BorderLayout(6, 6));
		dialog.setContentPane(rootPanel);
		final JPanel panel2 = new JPanel(new BorderLayout());
		final JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 6, 6));
		final JButton okButton = new JButton(Strings.OK.format(new String[0]));
		final JButton cancelButton = new JButton(Strings.CANCEL.format(new String[0]));
		// The array starts as the input set, so cancel, Escape or closing the window leave the
		// input set to be returned unless the OK listener has replaced it.
		final NamedCircuitSet[] result = new NamedCircuitSet[] { collection};
		final CircuitNamesPanel circuitNamesPanel = new CircuitNamesPanel(collection);

		rootPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		okButton.setDefaultCapable(true);
		// Making OK the root pane's default button lets Enter confirm the dialog.
		dialog.getRootPane().setDefaultButton(okButton);

		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		panel2.add(buttonPanel, "East");

		okButton.addActionListener(new ConfirmAndCloseListener2(circuitNamesPanel, result, dialog));
		// Escape disposes the dialog without going through the OK listener, so the result stays as
		// it was.
		WindowUtils.bindKey(dialog.getRootPane(), KeyEvent.VK_ESCAPE, new DisposeDialogListener(dialog));
		cancelButton.addActionListener(new CloseDialogListener(dialog));
		dialog.getContentPane().add(circuitNamesPanel, "Center");
		dialog.getContentPane().add(panel2, "South");
		dialog.pack();
		WindowUtils.centerOnOwner(dialog);
		// The dialog is modal, so this call returns only after it is disposed, and result[0] is
		// read after the user has finished.
		dialog.setVisible(true);
		return result[0];
	}

	/**
	 * Stops both the panel's own editor and whatever editor the table currently has active, so an
	 * edit in progress is committed before the values are read.
	 */
	public final void stopEditing() {
		if (cellEditor != null) {
			cellEditor.stopCellEditing();
		}
		final TableCellEditor editor = table.getCellEditor();
		if (editor != null) {
			editor.stopCellEditing();
		}
	}

	/** Builds a circuit set from the edited name and the names in the table */
	NamedCircuitSet getCircuitSet() {
		// Column 1 holds the names; column 0 only numbers the ports, so row order alone gives the
		// port order of the new set.
		final List names = new ArrayList();
		final TableModel model = table.getModel();
		for (int row = 0; row < model.getRowCount(); row++) {
			names.add((String) model.getValueAt(row, 1));
		}
		return new NamedCircuitSet(nameField.getText(), names);
	}


  private CircuitNamesPanel(final NamedCircuitSet collection) {
    super(new BorderLayout(6,6));
    titleLabel = new JLabel(Strings.CIRCUIT_SET_NAME_LABEL.format(new String[0]));
    nameField = new RestrictedTextField(); 
    table = new AutoSizeTable();
		nameField.setText(collection.getName());
    // The name is capped at the length allowed by the circuit-set-name definition.
    nameField.setMaxLength(MibDefinitions.cirSetName.maxLength());
    final JPanel panel1 = new JPanel(new BorderLayout(6,6)); 
    panel1.add(titleLabel,"West"); 
    panel1.add(nameField,"Center");    	
    final JButton testButton = new JButton(Strings.TEST_BUTTON.format(new String[0]));
		panel1.add(testButton,"East");
    testButton.addActionListener(new CircuitNameListener(this));

		add(panel1,"North");
		add(new JScrollPane(table));
    
		final Vector data = new Vector();
		final Vector columns = new Vector();
		columns.add(Strings.PORT_COLUMN.format(new String[0]));
		columns.add(Strings.CIRCUIT_NAME_COLUMN.format(new String[0]));

		// Ports start at 1 and follow the iteration order of the names, for example names a and b
		// give rows (1, a) and (2, b).
		int portNum = 1;
		for (final Iterator iter = collection.getCircuitNames().iterator(); iter.hasNext(); portNum++) {
			final String name = (String) iter.next();
			final Vector row = new Vector();
			row.add(NumberUtil.boxInt(portNum));
			row.add(name);
			data.add(row);
		}
    // One editor built from the circuit-name definition and capped at its maximum length is shared
    // by the table's default editors below.
    cellEditor = 
      new ConfigurableTable(
        "",
        MibDefinitions.cirConfigCircuitName,
        true,
        MibDefinitions.cirConfigCircuitName.maxLength(),
        new DefaultValueFormatter(),
        new NullValidator2()).createEditor();

		// The model is given this panel together with the rows and the two column titles.
		final ColumnZeroLockedTableModel model = new ColumnZeroLockedTableModel(this,data, columns);
		table.setModel(model);
		table.sizeColumnToFit(0, 10, 6, true);
		// Setting both the String and the Object default means the name column uses this editor
		// whichever class the model reports for it.
		table.setDefaultEditor(String.class, cellEditor);
		table.setDefaultEditor(Object.class, cellEditor);
  }
}
