package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

/**
 * Modal dialog that splits entries between two tables and lets the user
 * select, save and delete named selections through an editable combo box.
 */
public final class TableSelectionDialog extends JDialog {

  private final JLabel label = new JLabel(Strings.NAME_LABEL.format(new String[0]));
  final JTable availableTable = new JTable();
  final JTable selectedTable = new JTable();
  private final JComboBox nameCombo = new FilterComboBox(this);
  private final JButton okButton = new JButton(Strings.OK.format(new String[0]));
  private final JButton cancelButton = new JButton(Strings.CANCEL.format(new String[0]));
  private final JButton saveButton = new JButton(Strings.SAVE.format(new String[0]));
  private final JButton deleteButton = new JButton(Strings.DELETE.format(new String[0]));
  private final JButton moveLeftButton = new JButton("<");
  private final JButton moveRightButton = new JButton(">");
  private DefaultTableModel availableModel;
  private DefaultTableModel selectedModel;
  final DefaultComboBoxModel nameModel = new DefaultComboBoxModel();
  PreferencesStore lookup;
  final ComponentVariant context;
  private final LabelledArray sources[];
  private List items = new ArrayList();
  SettingsSource result;

  private TableSelectionDialog(Frame frame, wmt.common.framework.DeviceType DeviceType, SettingsSource PreferenceSet, LabelledArray... namedpairgroup) {
    super(frame, Strings.SELECTION_DIALOG_TITLE.format(new String[0]), true);
    // Close operation 2 disposes the dialog when the window is closed.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    context = new ComponentVariant(DeviceType);
    sources = namedpairgroup;
    setup(PreferenceSet);
  }

  private void setup(SettingsSource PreferenceSet) {
    nameCombo.setEditable(true);
    JPanel jpanel = new JPanel(new BorderLayout(6, 6));
    getContentPane().setLayout(new BorderLayout(6, 6));
    getContentPane().add(jpanel, "Center");
    jpanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    Container jcomponent = jpanel;
    TableSelectionDialog wmtcolumnpaneleditor = this;
{
    JPanel jpanel1 = new JPanel(new BorderLayout(6, 6));
    JPanel jpanel2 = new JPanel(new GridLayout(1, 3, 6, 6));
    jpanel1.add(wmtcolumnpaneleditor.label, "West");
    jpanel1.add(wmtcolumnpaneleditor.nameCombo, "Center");
    jpanel1.add(jpanel2, "East");
    wmtcolumnpaneleditor.label.setLabelFor(wmtcolumnpaneleditor.nameCombo);
    wmtcolumnpaneleditor.label.setDisplayedMnemonic('f');
    wmtcolumnpaneleditor.saveButton.setMnemonic('s');
    wmtcolumnpaneleditor.deleteButton.setMnemonic('d');
    ((JTextField)wmtcolumnpaneleditor.nameCombo.getEditor().getEditorComponent()).setDocument(new TextUtil(50));
    jpanel2.add(wmtcolumnpaneleditor.saveButton);
    jpanel2.add(wmtcolumnpaneleditor.deleteButton);
    JTextComponent jtextcomponent;
    (jtextcomponent = (JTextComponent)wmtcolumnpaneleditor.nameCombo.getEditor().getEditorComponent()).addFocusListener(new FocusRefreshListener(wmtcolumnpaneleditor));
    wmtcolumnpaneleditor.saveButton.addActionListener(new ComboSelectionListener(wmtcolumnpaneleditor));
    wmtcolumnpaneleditor.deleteButton.addActionListener(new RemoveSelectedAction(wmtcolumnpaneleditor));
    jcomponent.add(jpanel1, "North");
};    Container jcomponent1 = jpanel;
    TableSelectionDialog wmtcolumnpaneleditor1 = this;
{
    JPanel jpanel3 = new JPanel(new FormLayout());
    JPanel jpanel4;
    (jpanel4 = new JPanel(new GridLayout(4, 1, 6, 6))).add(wmtcolumnpaneleditor1.moveRightButton);
    jpanel4.add(wmtcolumnpaneleditor1.moveLeftButton);
    jpanel3.add(jpanel4, (new wmt.common.gui.utilities.GridBagBuilder(1, 0, (byte)0)).anchorWest().getConstraints());
    jpanel3.add(new JScrollPane(wmtcolumnpaneleditor1.availableTable), (new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte)0)).fillHorizontalExpand().getConstraints());
    jpanel3.add(new JScrollPane(wmtcolumnpaneleditor1.selectedTable), (new wmt.common.gui.utilities.GridBagBuilder(2, 0, (byte)0)).fillHorizontalExpand().getConstraints());
    jcomponent1.add(jpanel3);
    wmtcolumnpaneleditor1.availableModel = new NonEditableTableModel(new Object[] {
        Strings.AVAILABLE_HEADER.format(new String[0])
    });
    wmtcolumnpaneleditor1.selectedModel = new NonEditableTableModel(new Object[] {
        Strings.SELECTED_HEADER.format(new String[0])
    });
    wmtcolumnpaneleditor1.availableTable.setModel(wmtcolumnpaneleditor1.availableModel);
    wmtcolumnpaneleditor1.selectedTable.setModel(wmtcolumnpaneleditor1.selectedModel);
    wmtcolumnpaneleditor1.wireTransfer(wmtcolumnpaneleditor1.moveLeftButton, wmtcolumnpaneleditor1.selectedTable, wmtcolumnpaneleditor1.availableTable);
    wmtcolumnpaneleditor1.wireTransfer(wmtcolumnpaneleditor1.moveRightButton, wmtcolumnpaneleditor1.availableTable, wmtcolumnpaneleditor1.selectedTable);
};    Container jcomponent2 = jpanel;
    TableSelectionDialog wmtcolumnpaneleditor2 = this;
{
    JPanel jpanel5 = new JPanel(new BorderLayout());
    JPanel jpanel6 = new JPanel(new GridLayout(1, 2, 6, 6));
    jpanel6.add(wmtcolumnpaneleditor2.okButton);
    jpanel6.add(wmtcolumnpaneleditor2.cancelButton);
    jpanel5.add(jpanel6, "East");
    jcomponent2.add(jpanel5, "South");
};    lookup = new PreferencesStore(wmt.common.app.AppPrefs.getEngineNode(), SettingsSource.fallback);
    // An unnamed setting set is shown as given; a named one is reloaded from the stored
    // preferences by its name.
    SettingsSource PreferenceSet1 = PreferenceSet.getName() == null? PreferenceSet : (SettingsSource)lookup.load(context, PreferenceSet.getName());
    String s;
    for (Iterator iterator = lookup.listAll(context).iterator(); iterator.hasNext(); nameModel.addElement("".equals(s)? "<<none>>" : s.trim()))
      s = (String)iterator.next();
    TableSelectionDialog wmtcolumnpaneleditor4;
    // The combo selection must be set before populate so currentValue and updateButtons see the
    // matching name.
    if (PreferenceSet1 instanceof EmptyPreferenceSet)
      (wmtcolumnpaneleditor4 = this).nameModel.setSelectedItem("<<none>>");
    else
    if (PreferenceSet1.getName() == null)
      (wmtcolumnpaneleditor4 = this).nameModel.setSelectedItem("");
    else
      (wmtcolumnpaneleditor4 = this).nameModel.setSelectedItem(PreferenceSet1.getName());
    populate(PreferenceSet1);
    // The model is attached only after it is filled, so the listeners added below do not fire
    // during setup.
    nameCombo.setModel(nameModel);
    JTextComponent jtextcomponent1 = (JTextComponent)nameCombo.getEditor().getEditorComponent();
      jtextcomponent1.getDocument().addDocumentListener(new RefreshHandler(this));
    okButton.addActionListener(new ApplySelectionListener(this));
    DialogCloseListener wmtwindowshortcut = new DialogCloseListener(this);
    cancelButton.addActionListener(wmtwindowshortcut);
    updateButtons();
    DialogCloseListener wmtwindowshortcut1 = wmtwindowshortcut;
    TableSelectionDialog wmtcolumnpaneleditor3;
    wmtcolumnpaneleditor3 = this;
    // Escape runs the same close listener as the cancel button while the dialog has focus.
    getRootPane().registerKeyboardAction(wmtwindowshortcut1, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    wmtcolumnpaneleditor3.availableTable.addKeyListener(new ArrowKeyHandler(wmtcolumnpaneleditor3));
    okButton.setDefaultCapable(true);
    okButton.setMnemonic('O');
    cancelButton.setMnemonic('C');
    getRootPane().setDefaultButton(okButton);
    pack();
    // pack gives the layout its preferred sizes, then the window is forced to 600 by 600.
    setSize(new Dimension(600, 600));
    wmt.common.gui.utilities.WindowUtils.centerOnOwner(this);
  }

  /**
   * Rebuilds both tables from scratch; items keeps every group header and entry in source order,
   * which insertSorted relies on.
   */
  final void populate(SettingsSource PreferenceSet) {
    availableModel.setNumRows(0);
    selectedModel.setNumRows(0);
    items.clear();
    LabelledArray as[];
    int l = (as = sources).length;
    for (int i = 0; i < l; i++) {
      LabelledArray namedpairgroup;
      // Every source gets a header row in both tables, so the tables stay aligned by group.
      addSourceRows((namedpairgroup = as[i]));
      NamedPair pairs[];
      int j1 = (pairs = namedpairgroup.getItems()).length;
      for (int j = 0; j < j1; j++) {
        NamedPair namedpair = pairs[j];
        // An entry named in the settings goes to the available table, every other entry to the
        // selected table.
        if (PreferenceSet.hasSetting(namedpair.getName()))
          availableModel.addRow(new Object[] {
              namedpair
          });
        else
          selectedModel.addRow(new Object[] {
              namedpair
          });
        items.add(namedpair);
      }
    }
    // Settings that no source lists are shown under an extra group
    SettingsSource PreferenceSet1;
    int k = 0;
    // Extra entries are added only when the settings are not active.
    if (!(PreferenceSet1 = PreferenceSet).isActive()) {
      String s;
      for (Iterator iterator = PreferenceSet1.getItems().iterator(); iterator.hasNext();)
        if (!items.contains(s = (String)iterator.next()) && !listsName(s)) {
          // The flag makes the "other entries" header appear once and only if at least one extra
          // entry exists.
          if (k == 0) {
            k = 1;
            addSourceRows(new LabelledArray(Strings.OTHER_ENTRIES_GROUP.format(new String[0])));
          }
          if (PreferenceSet1.hasSetting(s))
            availableModel.addRow(new Object[] {
              s
            });
          else
            selectedModel.addRow(new Object[] {
              s
            });
          items.add(s);
        }
    }
  }

  private boolean listsName(String s) {
    for (Iterator iterator = items.iterator(); iterator.hasNext();) {
      Object obj = iterator.next();
      if (obj instanceof NamedPair && s.equals(((NamedPair)obj).getName()))
        return true;
    }
    return false;
  }

  /**
   * Header rows go into both tables and into items so insertSorted can place entries under their
   * group.
   */
  private void addSourceRows(LabelledArray namedpairgroup) {
    items.add(namedpairgroup);
    availableModel.addRow(new Object[] {
        namedpairgroup
    });
    selectedModel.addRow(new Object[] {
        namedpairgroup
    });
  }

  private SettingsSource currentValue() {
    // Compared by reference with the literal, so only the exact marker object from the model
    // matches.
    if (nameCombo.getSelectedItem() == "<<none>>" && !hasItems(selectedModel))
      return new EmptyPreferenceSet();
    java.util.List list;
    list = new ArrayList();
    for (int i = 0; i < availableModel.getRowCount(); i++) {
      Object obj;
      // Only NamedPair rows count; group headers and plain string rows are left out of the value.
      if ((obj = availableModel.getValueAt(i, 0)) instanceof NamedPair)
        list.add(((NamedPair)obj).getName());
    }

    Object selected = nameModel.getSelectedItem();
    String s;
    if ("<<none>>".equals(selected))
      s = "";
    else
      s = ((String)selected).trim();
    PreferenceSet wmtcolumnpreferenceset;
    // The name is kept only when the table contents equal the stored set of that name; otherwise
    // the result is unnamed, which marks unsaved changes.
    if ((wmtcolumnpreferenceset = new PreferenceSet(s, list)).equals(lookup.load(context, s)))
      return wmtcolumnpreferenceset;
    else
      return new PreferenceSet(null, list);
  }

  final void updateButtons() {
    String name;
    String editorText = (String)nameCombo.getEditor().getItem();
    name = editorText.trim();
    boolean isNone = "<<none>>".equals(name);
    boolean hasEntries = hasItems(availableModel);
    // Save needs a real name, at least one entry, and contents that differ from the stored set
    // under that name.
    saveButton.setEnabled(!isNone && hasEntries && name.length() > 0 && currentValue().getName() == null);
    // Delete uses the trimmed editor text, matching the trimmed names in the model.
    deleteButton.setEnabled(!isNone && nameModel.getIndexOf(name) != -1);
    moveRightButton.setEnabled(hasSelectedItem(availableTable));
    moveLeftButton.setEnabled(hasSelectedItem(selectedTable));
    // OK needs at least one entry row in the available table; header rows do not count.
    okButton.setEnabled(hasItems(availableModel));
  }

  /**
   * True when any selected row is an entry rather than a group header.
   */
  private static boolean hasSelectedItem(JTable table) {
    int rows[];
    int count = (rows = table.getSelectedRows()).length;
    for (int j = 0; j < count; j++) {
      int row = rows[j];
      if (table.getValueAt(row, 0) instanceof NamedPair)
        return true;
    }

    return false;
  }

  private static boolean hasItems(DefaultTableModel defaulttablemodel) {
    for (int i = 0; i < defaulttablemodel.getRowCount(); i++)
      if (defaulttablemodel.getValueAt(i, 0) instanceof NamedPair)
        return true;

    return false;
  }

  private void wireTransfer(JButton jbutton, JTable jtable, JTable jtable1) {
    jbutton.addActionListener(new TransferAction(this, jtable, jtable1));
    jtable.setDefaultRenderer(Object.class, new MessageCellRenderer());
    jtable.addMouseListener(new RowRemoveHandler(this, jtable, jtable1));
    jtable.getSelectionModel().addListSelectionListener(new SelectionRefresher(this));
  }

  // Inserts the entry before the first row that does not come before it in the source order
  void insertSorted(DefaultTableModel defaulttablemodel, Object obj) {
    // Relies on items ordering rows across both tables; an object missing from items gets index -1
    // and goes first.
    int i = items.indexOf(obj);
    for (int j = 0; j < defaulttablemodel.getRowCount(); j++) {
      int k;
      if ((k = items.indexOf(defaulttablemodel.getValueAt(j, 0))) >= i) {
        defaulttablemodel.insertRow(j, new Object[] {
          obj
        });
        return;
      }
    }

    defaulttablemodel.addRow(new Object[] {
      obj
    });
  }

  final void selectNameText() {
    JTextComponent jtextcomponent;
    (jtextcomponent = (JTextComponent)nameCombo.getEditor().getEditorComponent()).setSelectionStart(0);
    jtextcomponent.setSelectionEnd(jtextcomponent.getText().length());
  }

  /**
   * Shows the modal dialog and blocks; if no result was set, the original settings are returned.
   */
  public static SettingsSource choose(JFrame jframe, wmt.common.framework.DeviceType DeviceType, SettingsSource PreferenceSet, LabelledArray... namedpairgroup) {
    TableSelectionDialog wmtcolumnpaneleditor;
    (wmtcolumnpaneleditor = new TableSelectionDialog(jframe, DeviceType, PreferenceSet, namedpairgroup)).setVisible(true);
    if (wmtcolumnpaneleditor.result == null)
      return PreferenceSet;
    else
      return wmtcolumnpaneleditor.result;
  }

  static void selectSettings(TableSelectionDialog dialog, String name) {
    dialog.populate((SettingsSource)dialog.lookup.load(dialog.context, name));
    dialog.selectNameText();
  }

  static SettingsSource currentValue(TableSelectionDialog dialog) {
    return dialog.currentValue();
  }

  // Moves the selected entries of one table into the other one
  final void transferRows(JTable from, JTable to) {
    TableSelectionDialog dialog = this;
    // The comparator orders row indexes so that removing them one by one does not shift indexes
    // still to be removed.
    TreeSet set = new TreeSet(new RowIndexComparator(dialog));
    DefaultTableModel fromModel = (DefaultTableModel)from.getModel();
    DefaultTableModel toModel = (DefaultTableModel)to.getModel();
    int rows[] = from.getSelectedRows();
    for (int i = 0; i < rows.length; i++) {
      int row = rows[i];
      Object obj;
      // Header rows are never moved, even if selected.
      if ((obj = fromModel.getValueAt(row, 0)) instanceof NamedPair) {
        set.add(NumberUtil.boxInt(row));
        dialog.insertSorted(toModel, obj);
      }
    }
    for (Iterator iterator = set.iterator(); iterator.hasNext();)
      fromModel.removeRow(((Integer)iterator.next()).intValue());
    // Selection is cleared because the removed row indexes are no longer valid.
    from.clearSelection();
    dialog.updateButtons();
  }

  static void insertSortedInto(TableSelectionDialog dialog, DefaultTableModel model, Object obj) {
    dialog.insertSorted(model, obj);
  }

  static void setSelectedName(TableSelectionDialog dialog, String name) {
    if (dialog.nameModel.getIndexOf(name) == -1)
      dialog.nameModel.addElement(name);
  }
}
