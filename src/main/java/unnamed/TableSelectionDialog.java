/*
 * A modal dialog that splits the entries of the given LabelledArray groups between two JTables and
 * keeps named selections in a PreferencesStore keyed by a ComponentVariant for the device type.
 * choose builds the dialog and blocks in setVisible. It then returns the result field, or the
 * settings it was given when result is still null. setup builds the layout, loads the stored names
 * into nameModel and calls populate. populate fills the tables, and the listener objects created
 * in setup call back through the package-level and static helpers to move rows, reload a stored
 * selection and refresh the buttons. The items list records the source order of every header and
 * entry, and insertSorted uses it to put moved rows back in place.
 */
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
  /**
   * The groups passed to the constructor; populate walks all of them again on each call.
   */
  private final LabelledArray sources[];
  /**
   * Every group header and entry in the order populate added it. insertSorted and listsName depend
   * on this order.
   */
  private List items = new ArrayList();
  /**
   * Read by choose after the modal dialog closes; while it is null, choose returns the settings it
   * was given.
   */
  SettingsSource result;

  private TableSelectionDialog(Frame frame, wmt.common.framework.DeviceType deviceType, SettingsSource settings, LabelledArray... groups) {
    // The true argument makes the dialog modal, which is why setVisible in choose blocks until the
    // dialog closes.
    super(frame, Strings.SELECTION_DIALOG_TITLE.format(new String[0]), true);
    // Closing the window disposes the dialog.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    context = new ComponentVariant(deviceType);
    sources = groups;
    // setup needs context and sources already assigned, because it loads from the store with
    // context and populates from sources.
    setup(settings);
  }

  private void setup(SettingsSource settings) {
    // Editable so a new name can be typed as well as picked from the stored names.
    nameCombo.setEditable(true);
    JPanel mainPanel = new JPanel(new BorderLayout(6, 6));
    getContentPane().setLayout(new BorderLayout(6, 6));
    getContentPane().add(mainPanel, "Center");
    mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    Container nameRowParent = mainPanel;
    TableSelectionDialog nameRowDialog = this;
{
    JPanel nameRow = new JPanel(new BorderLayout(6, 6));
    JPanel nameButtons = new JPanel(new GridLayout(1, 3, 6, 6));
    nameRow.add(nameRowDialog.label, "West");
    nameRow.add(nameRowDialog.nameCombo, "Center");
    nameRow.add(nameButtons, "East");
    nameRowDialog.label.setLabelFor(nameRowDialog.nameCombo);
    nameRowDialog.label.setDisplayedMnemonic('f');
    nameRowDialog.saveButton.setMnemonic('s');
    nameRowDialog.deleteButton.setMnemonic('d');
    ((JTextField)nameRowDialog.nameCombo.getEditor().getEditorComponent()).setDocument(new TextUtil(50));
    nameButtons.add(nameRowDialog.saveButton);
    nameButtons.add(nameRowDialog.deleteButton);
    JTextComponent nameEditor;
    (nameEditor = (JTextComponent)nameRowDialog.nameCombo.getEditor().getEditorComponent()).addFocusListener(new FocusRefreshListener(nameRowDialog));
    nameRowDialog.saveButton.addActionListener(new ComboSelectionListener(nameRowDialog));
    nameRowDialog.deleteButton.addActionListener(new RemoveSelectedAction(nameRowDialog));
    nameRowParent.add(nameRow, "North");
};    Container tablesParent = mainPanel;
    TableSelectionDialog tablesDialog = this;
{
    JPanel tablesPanel = new JPanel(new FormLayout());
    JPanel moveButtons;
    (moveButtons = new JPanel(new GridLayout(4, 1, 6, 6))).add(tablesDialog.moveRightButton);
    moveButtons.add(tablesDialog.moveLeftButton);
    // Column 0 holds the available table, column 1 the move buttons and column 2 the selected
    // table.
    tablesPanel.add(moveButtons, (new wmt.common.gui.utilities.GridBagBuilder(1, 0, (byte)0)).anchorWest().getConstraints());
    tablesPanel.add(new JScrollPane(tablesDialog.availableTable), (new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte)0)).fillHorizontalExpand().getConstraints());
    tablesPanel.add(new JScrollPane(tablesDialog.selectedTable), (new wmt.common.gui.utilities.GridBagBuilder(2, 0, (byte)0)).fillHorizontalExpand().getConstraints());
    tablesParent.add(tablesPanel);
    tablesDialog.availableModel = new NonEditableTableModel(new Object[] {
        Strings.AVAILABLE_HEADER.format(new String[0])
    });
    tablesDialog.selectedModel = new NonEditableTableModel(new Object[] {
        Strings.SELECTED_HEADER.format(new String[0])
    });
    tablesDialog.availableTable.setModel(tablesDialog.availableModel);
    tablesDialog.selectedTable.setModel(tablesDialog.selectedModel);
    // Each table is the source for exactly one button: "<" moves rows from selected to available
    // and ">" moves them the other way. Each table therefore gets its renderer and listeners once.
    tablesDialog.wireTransfer(tablesDialog.moveLeftButton, tablesDialog.selectedTable, tablesDialog.availableTable);
    tablesDialog.wireTransfer(tablesDialog.moveRightButton, tablesDialog.availableTable, tablesDialog.selectedTable);
};    Container buttonsParent = mainPanel;
    TableSelectionDialog buttonsDialog = this;
{
    JPanel buttonRow = new JPanel(new BorderLayout());
    JPanel okCancelButtons = new JPanel(new GridLayout(1, 2, 6, 6));
    okCancelButtons.add(buttonsDialog.okButton);
    okCancelButtons.add(buttonsDialog.cancelButton);
    buttonRow.add(okCancelButtons, "East");
    buttonsParent.add(buttonRow, "South");
};    lookup = new PreferencesStore(wmt.common.app.AppPrefs.getEngineNode(), SettingsSource.fallback);
    // A named settings object is replaced by the stored version under that name; an unnamed one is
    // shown as given.
    SettingsSource shownSettings = settings.getName() == null? settings : (SettingsSource)lookup.load(context, settings.getName());
    String s;
    for (Iterator iterator = lookup.listAll(context).iterator(); iterator.hasNext(); nameModel.addElement("".equals(s)? "<<none>>" : s.trim()))
      s = (String)iterator.next();
    TableSelectionDialog selectingDialog;
    if (shownSettings instanceof EmptyPreferenceSet)
      (selectingDialog = this).nameModel.setSelectedItem("<<none>>");
    else
    if (shownSettings.getName() == null)
      (selectingDialog = this).nameModel.setSelectedItem("");
    else
      (selectingDialog = this).nameModel.setSelectedItem(shownSettings.getName());
    populate(shownSettings);
    // The selection is set on nameModel before the model is attached to the combo box, and the
    // document listener is added only afterwards.
    nameCombo.setModel(nameModel);
    JTextComponent nameEditor = (JTextComponent)nameCombo.getEditor().getEditorComponent();
      nameEditor.getDocument().addDocumentListener(new RefreshHandler(this));
    okButton.addActionListener(new ApplySelectionListener(this));
    DialogCloseListener closeListener = new DialogCloseListener(this);
    cancelButton.addActionListener(closeListener);
    // Run once here so the initial enablement matches the tables that populate just filled.
    updateButtons();
    DialogCloseListener escapeListener = closeListener;
    TableSelectionDialog keysDialog;
    keysDialog = this;
    // Escape runs the same close listener as the cancel button while the dialog has focus.
    getRootPane().registerKeyboardAction(escapeListener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    keysDialog.availableTable.addKeyListener(new ArrowKeyHandler(keysDialog));
    okButton.setDefaultCapable(true);
    okButton.setMnemonic('O');
    cancelButton.setMnemonic('C');
    getRootPane().setDefaultButton(okButton);
    pack();
    // pack is followed by a fixed 600 by 600 size, and the dialog is centered only after that
    // final size is set.
    setSize(new Dimension(600, 600));
    wmt.common.gui.utilities.WindowUtils.centerOnOwner(this);
  }

  /**
   * Clears both tables and items, then adds each group's header to both tables. Each entry goes to
   * the available table if the settings have it and to the selected table if not. For example,
   * with group G holding a and b, and settings that have only a, available shows G, a and selected
   * shows G, b.
   */
  final void populate(SettingsSource settings) {
    availableModel.setNumRows(0);
    selectedModel.setNumRows(0);
    items.clear();
    LabelledArray groups[];
    int l = (groups = sources).length;
    for (int i = 0; i < l; i++) {
      LabelledArray group;
      addSourceRows((group = groups[i]));
      NamedPair pairs[];
      int j1 = (pairs = group.getItems()).length;
      for (int j = 0; j < j1; j++) {
        NamedPair pair = pairs[j];
        if (settings.hasSetting(pair.getName()))
          availableModel.addRow(new Object[] {
              pair
          });
        else
          selectedModel.addRow(new Object[] {
              pair
          });
        items.add(pair);
      }
    }
    // Settings that no source lists are shown under an extra group
    SettingsSource givenSettings;
    int k = 0;
    // Only for settings that are not active. k makes sure the extra group header is added once,
    // and only when a first leftover name is found. A name is a leftover when it is neither
    // already in items nor the name of a listed NamedPair.
    if (!(givenSettings = settings).isActive()) {
      String s;
      for (Iterator iterator = givenSettings.getItems().iterator(); iterator.hasNext();)
        if (!items.contains(s = (String)iterator.next()) && !listsName(s)) {
          if (k == 0) {
            k = 1;
            addSourceRows(new LabelledArray(Strings.OTHER_ENTRIES_GROUP.format(new String[0])));
          }
          if (givenSettings.hasSetting(s))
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

  /**
   * Only NamedPair entries are compared by name; plain string entries are caught separately by
   * items.contains in populate.
   */
  private boolean listsName(String s) {
    for (Iterator iterator = items.iterator(); iterator.hasNext();) {
      Object obj = iterator.next();
      if (obj instanceof NamedPair && s.equals(((NamedPair)obj).getName()))
        return true;
    }
    return false;
  }

  /**
   * Headers go into both tables and into items, so insertSorted can place moved entries after the
   * right header.
   */
  private void addSourceRows(LabelledArray group) {
    items.add(group);
    availableModel.addRow(new Object[] {
        group
    });
    selectedModel.addRow(new Object[] {
        group
    });
  }

  private SettingsSource currentValue() {
    if (nameCombo.getSelectedItem() == "<<none>>" && !hasItems(selectedModel))
      return new EmptyPreferenceSet();
    java.util.List list;
    list = new ArrayList();
    for (int i = 0; i < availableModel.getRowCount(); i++) {
      Object obj;
      if ((obj = availableModel.getValueAt(i, 0)) instanceof NamedPair)
        list.add(((NamedPair)obj).getName());
    }

    Object selected = nameModel.getSelectedItem();
    String s;
    if ("<<none>>".equals(selected))
      s = "";
    else
      s = ((String)selected).trim();
    PreferenceSet namedValue;
    if ((namedValue = new PreferenceSet(s, list)).equals(lookup.load(context, s)))
      return namedValue;
    else
      return new PreferenceSet(null, list);
  }

  final void updateButtons() {
    String name;
    String editorText = (String)nameCombo.getEditor().getItem();
    name = editorText.trim();
    boolean isNone = "<<none>>".equals(name);
    boolean hasEntries = hasItems(availableModel);
    saveButton.setEnabled(!isNone && hasEntries && name.length() > 0 && currentValue().getName() == null);
    // Delete uses the trimmed editor text, matching the trimmed names in the model.
    deleteButton.setEnabled(!isNone && nameModel.getIndexOf(name) != -1);
    // The move buttons only react to selected entry rows, not to header rows.
    moveRightButton.setEnabled(hasSelectedItem(availableTable));
    moveLeftButton.setEnabled(hasSelectedItem(selectedTable));
    okButton.setEnabled(hasItems(availableModel));
  }

  /**
   * True when at least one selected row holds a NamedPair; selected header rows alone return
   * false.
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

  /**
   * True when any row holds a NamedPair, so a table with only headers or plain strings counts as
   * empty.
   */
  private static boolean hasItems(DefaultTableModel model) {
    for (int i = 0; i < model.getRowCount(); i++)
      if (model.getValueAt(i, 0) instanceof NamedPair)
        return true;

    return false;
  }

  private void wireTransfer(JButton button, JTable from, JTable to) {
    button.addActionListener(new TransferAction(this, from, to));
    // The renderer, mouse listener and selection listener all go on the source table; the
    // selection listener keeps the buttons up to date as the selection changes.
    from.setDefaultRenderer(Object.class, new MessageCellRenderer());
    from.addMouseListener(new RowRemoveHandler(this, from, to));
    from.getSelectionModel().addListSelectionListener(new SelectionRefresher(this));
  }

  // Inserts the entry before the first row that does not come before it in the source order
  void insertSorted(DefaultTableModel model, Object obj) {
    // i is the entry's position in items, and each row is compared by its own position in items.
    // For example, with items [G, a, b, c] and a target holding G and c, inserting b (position 2)
    // skips G (0) and goes before c (3), giving G, b, c. An entry after the last row's position is
    // appended.
    int i = items.indexOf(obj);
    for (int j = 0; j < model.getRowCount(); j++) {
      int k;
      if ((k = items.indexOf(model.getValueAt(j, 0))) >= i) {
        model.insertRow(j, new Object[] {
          obj
        });
        return;
      }
    }

    model.addRow(new Object[] {
      obj
    });
  }

  /**
   * Selects the whole editor text, for example after a stored selection is loaded.
   */
  final void selectNameText() {
    JTextComponent editor;
    (editor = (JTextComponent)nameCombo.getEditor().getEditorComponent()).setSelectionStart(0);
    editor.setSelectionEnd(editor.getText().length());
  }

  /**
   * Builds the dialog and shows it. Because the dialog is modal, the line after setVisible runs
   * only once the dialog has closed.
   */
  public static SettingsSource choose(JFrame frame, wmt.common.framework.DeviceType deviceType, SettingsSource settings, LabelledArray... groups) {
    TableSelectionDialog dialog;
    (dialog = new TableSelectionDialog(frame, deviceType, settings, groups)).setVisible(true);
    if (dialog.result == null)
      return settings;
    else
      return dialog.result;
  }

  /**
   * Repopulates both tables from the selection stored under the name and then selects the editor
   * text.
   */
  static void selectSettings(TableSelectionDialog dialog, String name) {
    dialog.populate((SettingsSource)dialog.lookup.load(dialog.context, name));
    dialog.selectNameText();
  }

  /**
   * Static passthrough to the private currentValue method.
   */
  static SettingsSource currentValue(TableSelectionDialog dialog) {
    return dialog.currentValue();
  }

  // Moves the selected entries of one table into the other one
  final void transferRows(JTable from, JTable to) {
    TableSelectionDialog dialog = this;
    // Indices are collected and removed only after every selected entry has been copied, so each
    // index read during copying still refers to its original row. The set holds each index once.
    TreeSet set = new TreeSet(new RowIndexComparator(dialog));
    DefaultTableModel fromModel = (DefaultTableModel)from.getModel();
    DefaultTableModel toModel = (DefaultTableModel)to.getModel();
    int rows[] = from.getSelectedRows();
    for (int i = 0; i < rows.length; i++) {
      int row = rows[i];
      Object obj;
      // Header rows are skipped, so group headers never move between tables.
      if ((obj = fromModel.getValueAt(row, 0)) instanceof NamedPair) {
        set.add(NumberUtil.boxInt(row));
        dialog.insertSorted(toModel, obj);
      }
    }
    for (Iterator iterator = set.iterator(); iterator.hasNext();)
      fromModel.removeRow(((Integer)iterator.next()).intValue());
    // The selection is cleared and the buttons are refreshed because the moved rows no longer
    // exist in the source table.
    from.clearSelection();
    dialog.updateButtons();
  }

  static void insertSortedInto(TableSelectionDialog dialog, DefaultTableModel model, Object obj) {
    dialog.insertSorted(model, obj);
  }

  /**
   * Adds the name only when nameModel lacks it, so a name is never listed twice.
   */
  static void setSelectedName(TableSelectionDialog dialog, String name) {
    if (dialog.nameModel.getIndexOf(name) == -1)
      dialog.nameModel.addElement(name);
  }
}
