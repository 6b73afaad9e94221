/*
 * Provides an export button that writes the registered tables to a CSV file. addTable records each
 * table with its title and attaches forwarders that re-run updateButtons when the table's ancestry
 * or model changes. The button's visibility and enabled state follow whether the registered tables
 * are showing and hold rows. On export the user picks a file, then each table is written using the
 * text its cell renderers display, followed by any key/value rows from an optional RowProvider.
 */
package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.Insets;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import unnamed.CsvExporter;
import unnamed.EntryAttributeSet;
import unnamed.FileDialogs;
import unnamed.FormLayout;
import unnamed.HexCodec;
import unnamed.MainFrame;
import unnamed.Pair;
import unnamed.Strings;

import wmt.common.gui.views.FileFormatFilter;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ExportPanel  {

	/**
	 * Holds TableEntry items in registration order, which is also the order the tables appear in
	 * the CSV.
	 */
	List entries = new LinkedList();
	private ToggleGroupPanel panel = new ToggleGroupPanel(new FormLayout());
    private JButton  exportButton = new JButton(Strings.exportLabel.get(new String[0]));
    private RowProvider rowProvider;

	public ExportPanel() {
        this.exportButton.setMnemonic('x');
        this.exportButton.setToolTipText(Strings.exportTooltip.get(new String[0]));
        this.exportButton.addActionListener(new ActionForwarder(this));
        // The button is the only child placed in the panel here: at cell (0,0) with zero insets,
        // stretched horizontally.
        this.panel.add(this.exportButton, new GridBagBuilder(0, 0, (byte) 0)
	        .setInsets(new Insets(0, 0, 0, 0)).fillHorizontalExpand().getConstraints());
	}
	
	/**
	 * Tables can be added at any time. updateButtons runs immediately so the button reflects the
	 * new table before any listener fires.
	 */
	public final void addTable(JTable jTable, String title) {
		this.entries.add(new TableEntry(jTable, title));
		jTable.addAncestorListener(new AncestorForwarder(this));
		jTable.getModel().addTableModelListener(new TableChangeForwarder(this));
		this.updateButtons();
	}
	
	/**
	 * The button is visible if at least one registered table is showing. It is enabled only if a
	 * showing table has at least one row, so a visible but empty table gives a visible, disabled
	 * button.
	 */
	final void updateButtons() {
		boolean anyShowing = false;
		for (Iterator i = entries.iterator(); i.hasNext();) {
			TableEntry te = (TableEntry) i.next();
			if (te.table.isShowing()) {
				anyShowing = true;
				break;
			}
		}
		exportButton.setVisible(anyShowing);
		boolean anyFilled = false;
		for (Iterator i = entries.iterator(); i.hasNext();) {
			TableEntry te = (TableEntry) i.next();
			if (te.table.isShowing() && te.table.getRowCount() > 0) {
				anyFilled = true;
				break;
			}
		}
		exportButton.setEnabled(anyFilled);
	}

	public final JComponent getPanel() {
		return this.panel;
	}

    /**
     * Returns null when the user cancels. Otherwise the chosen file gets the CSV extension added
     * through FileDialogs.withExtension, and its directory is remembered for the next dialog.
     */
    public static File chooseSaveFile() {
        JFileChooser chooser = FileDialogs.createFileChooser(FileFormatFilter.CSV);
        File file = null;
        if(chooser.showSaveDialog(MainFrame.getMainFrame()) == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
            file = FileDialogs.withExtension(file, FileFormatFilter.CSV.getExtension());
            FileDialogs.rememberDirectory(file);
        }
        return file;
    }

	/**
	 * Does nothing when Controller.isExportAllowed() is false. Each table gives a title row, an
	 * empty row, an upper-cased header row, its data rows and two empty rows. For example, two
	 * tables of 3 rows each produce 2 × (1+1+1+3+2) = 16 rows before the provider rows.
	 */
	private void writeTo(File file) {
		CsvExporter csv = new CsvExporter();
		if (Controller.isExportAllowed()) {
			try {
				for (Iterator iter1 = entries.iterator(); iter1.hasNext();) {
					TableEntry entry = (TableEntry) iter1.next();
					csv.addRow(new String[] {entry.title});
					csv.addEmptyRow();
					TableModel model = entry.table.getModel();
					int rows = model.getRowCount();
					int cols = model.getColumnCount();
	
					Object[] values = new Object[cols];
					for (int i = 0; i < values.length; i++) {
						values[i] = model.getColumnName(i).toUpperCase(Locale.US);
					}
					csv.addRow(values);
	
					for (int i = 0; i < rows; i++) {
						for (int j = 0; j < cols; j++) {
							Object value = model.getValueAt(i, j);
							// Each value is passed through the table's own renderer so the CSV
							// holds the text shown on screen (for example formatted numbers)
							// instead of the raw model object. Renderers that are neither labels
							// nor text components fall back to the model value.
							Component c = entry.table.getCellRenderer(i, j)
								.getTableCellRendererComponent(entry.table, value, false, false, i, j);
							if (c instanceof JLabel) {
								JLabel label = (JLabel) c;
								values[j] = label.getText();
							} else if (c instanceof JTextComponent) {
								JTextComponent tc = (JTextComponent) c;
								values[j] = tc.getText();
							} else {
								values[j] = value;
							}
						}
						csv.addRow(values);
					}
					csv.addEmptyRow();
					csv.addEmptyRow();
				}
                // Each provider row must be a Pair and is written as a two-column row of its _x
                // and _y values.
                if(rowProvider != null) {
                    for(Iterator i = rowProvider.getRows().iterator(); i.hasNext();) {
                        Pair p = (Pair) i.next();
                        csv.addRow(new Object[] {p._x, p._y});
                    }
                }
                csv.addEmptyRow();
				csv.addEmptyRow();
				csv.save(file);
			} catch (Exception ex) {
				ex.printStackTrace(System.out);
				JOptionPane.showMessageDialog(MainFrame.getMainFrame(), 
					Strings.exportFailed.get(new String[0]) + HexCodec.wrap(ex.toString(), 60));
			}
		}
	}

	public final void setRowProvider(RowProvider rowProvider) {
		this.rowProvider = rowProvider;
	}
    
    /**
     * Appends a date row (medium style) and a time row (full style), both formatted in the default
     * locale, then lets attrs append its own rows to the same list.
     */
    public static void addTimestamps(List rows, EntryAttributeSet attrs) {
        rows.add(Pair.create(Strings.dateLabel.get(new String[0]), DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis()))));
        rows.add(Pair.create(Strings.timeLabel.get(new String[0]), DateFormat.getTimeInstance(DateFormat.FULL).format(new Date(System.currentTimeMillis()))));
        attrs.addAttributes(rows);
    }

	/**
	 * Exporting with no tables registered fails the assertion when assertions are enabled, and
	 * otherwise returns silently. A cancelled file dialog also writes nothing.
	 */
	void exportTables() {
		if (entries.isEmpty()) {
			assert false;
			return;
		}
		File file = chooseSaveFile();
		if (file != null) {
			writeTo(file);
		}
	}
}
