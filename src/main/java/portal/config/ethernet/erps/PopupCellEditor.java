/*
 * Builds a popup editor for a JTable cell: a panel holding the host's editor and, when a
 * PreferencesStore is given, a ChoiceCombo list editor over the store's entries, a labelled text
 * field and three icon buttons above it. The constructors chain down to the last one, which wires
 * publishers so that each button is enabled only while a conjunction of conditions on the current
 * name, the host's selection and valuePublisher holds. showPopup makes the JPopupMenu on first
 * use, loads the cell's value into the host, then positionPopup places the popup beside the cell
 * on screen. showPopup and positionPopup read the row, column and callback fields, so these need
 * values before a popup is shown.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.AlwaysAppliesFilter;
import unnamed.ByteDecoder;
import unnamed.CellButtonEditor;
import unnamed.ChoiceColumn;
import unnamed.ComponentVariant;
import unnamed.HeaderRowTableModel;
import unnamed.CollectionUtils;
import unnamed.NegationOperator;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.PreferencesSaver;
import unnamed.PreferencesStore;
import unnamed.Strings;
import unnamed.TableCell;
import unnamed.PublisherOps;
import wmt.common.gui.utilities.Icons;

public final class PopupCellEditor
{
    /**
     * Null when no PreferencesStore was given; the constructor checks for null before each use,
     * and getListEditor may return null.
     */
    private final ChoiceCombo listEditor;

    /**
     * Its button listener is a CellCallback on this editor.
     */
    private final CellButtonEditor valueField;

    /**
     * Null until the first showPopup call, which isPopupVisible treats as hidden.
     */
    JPopupMenu popup;

    /**
     * Holds contentPanel inside the popup; showPopup gives it a ResizeLayout when the popup is
     * first created.
     */
    final JComponent popupPanel = new JPanel();

    final PolicerEditorHost host;

    final JComponent contentPanel;

    final JTable table;

    /**
     * Cell the popup belongs to: positionPopup takes the cell rectangle from both, while showPopup
     * reads the value at row in the table's editing column.
     */
    int column, row;

    /**
     * Handed to the host together with each value set in showPopup.
     */
    TableCell callback;

    private final IconButton firstButton = new IconButton(Icons.UPDATE_ICON.getIcon(), Strings.updateTooltip);

    private final IconButton secondButton = new IconButton(Icons.APPLY_ICON.getIcon(), Strings.applyTooltip);

    private final IconButton thirdButton = new IconButton(Icons.UPDATE_NAME_ICON.getIcon(), Strings.updateNameTooltip);

    /**
     * Shown only with a list editor; its enabled state follows valuePublisher.
     */
    private final LabeledCharField labeledField = new LabeledCharField(20, Strings.nameLabel.format(new String[0]));

    /**
     * The cell passed as fullName; the combo is bound to it and the apply and rename wiring read
     * it.
     */
    final ValueCell valueCell;

    /**
     * The host's selected name at construction; selectByName ignores requests for this name.
     */
    String currentName;

    /** A saved value that matched no name; choosing the current name again restores it. */
    PreferencesSaver selected;

    /**
     * Starts with an empty string; drives the text field's enabled state and terms of the update
     * and apply conditions.
     */
    final CompositePublisher2 valuePublisher = new CompositePublisher2("");

    private final WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();

    PreferencesSaver saver;

    final PreferencesStore pref;

    private final ValueCell listView;

    /**
     * Set to true in the constructor, so the action row depends only on whether a list editor
     * exists.
     */
    private final boolean enabled;

    public PopupCellEditor(String tabName, Checkable cos, PreferencesStore pref, ValueCell valueSource, ListCellRenderer cellRenderer, PolicerEditorHost host, JTable table, final Table listSource)
    {
        // Passes the store, value source and renderer on, so a non-null store gives a list
        // editor and action buttons.
        this(tabName, cos, pref, valueSource, cellRenderer, host, table, listSource, new ConstantBinding(new AlwaysAppliesFilter(), (byte) 0));
    }

    /**
     * Supplies OptionalText.EMPTY as the text cell and true for both flags of the main
     * constructor.
     */
    private PopupCellEditor(String tabName, Checkable cos, PreferencesStore pref, ValueCell valueSource, ListCellRenderer cellRenderer, PolicerEditorHost host, JTable table, final Table listSource, ValueCell emptyString)
    {
        this(tabName, cos, pref, valueSource, cellRenderer, host, table, emptyString, OptionalText.EMPTY, listSource, true, true);
    }

    /**
     * Main constructor; whether pref is null decides if the list editor, the action row and the
     * button bindings are built.
     */
    public PopupCellEditor(String tabName, Checkable cos, PreferencesStore pref, ValueCell fullName, ListCellRenderer cellRenderer, PolicerEditorHost host, JTable table, ValueCell emptyString, ValueCell emptyText, final Table listSource, boolean aln, boolean bool)
    {
        ValueCell enabled1;

        this.pref = pref;
        this.valueCell = fullName;
        this.host = host;
        this.table = table;
        enabled = true;

        // Built before the list editor because EntryCollector takes it as the list value input.
        listView = new BoundListView(listSource, cos);
        ChoiceCombo listEditor = null;
        if (pref != null)
        {
            ValueCell listValueName = listView;
            boolean nameMandatory = true;
            ValueCell listSource1 = fullName;
            PolicerEditorHost cmb = host;
            PreferencesStore text = pref;
            PopupCellEditor publisher = this;
            // The store's list binding is both an input of the node and an argument of
            // EntryCollector.
            ValueCell listName = text.getListBinding();
            // The list editor is a combo over the entries, not a grid column (ChoiceCombo).
            listEditor = new ChoiceCombo(tabName, cos, new OperationNode(new EntryCollector(publisher, nameMandatory, listSource1, cmb, listName, listValueName), listName, listSource1, listValueName), cellRenderer, emptyString);
        }
        this.listEditor = listEditor;
        if (this.listEditor != null)
        {
            this.listEditor.setWidth(200, false);
            // Binds the combo to valueCell, the same cell EntryCollector receives as its source.
            this.listEditor.setSource(this.valueCell);
        }

        final JPanel labelPanel = PanelFactory.createBorderPanel();
        final JPanel topPanel = PanelFactory.createBorderPanel();
        final JPanel actionPanel = PanelFactory.createGridRow(new JComponent[] { firstButton.getEditorComponent(), secondButton.getEditorComponent(), thirdButton.getEditorComponent() });

        labelPanel.add(this.host.getEditorComponent(), "Center");
        // The text field and buttons go above the host editor only when a list editor exists.
        if (this.listEditor != null && enabled)
        {
            labelPanel.add(topPanel, "North");
            topPanel.add(labeledField.getEditorComponent(), "Center");
            topPanel.add(actionPanel, "East");
        }
        contentPanel = labelPanel;

        popupPanel.add(contentPanel);
        // Read once here; the conditions below copy this string into ConstantBindings, so they
        // keep it even if the field changes later.
        currentName = this.host.getSelectedName();
        // Built whether or not a store was given.
        valueField = new CellButtonEditor("", cos, null, emptyText);
        labeledField.setEnabledSource(valuePublisher);
        valueField.addButtonListener(new CellCallback(this));
        // Button wiring exists only with a list editor, matching the action row added above.
        if (this.listEditor != null)
        {
            ValueCell mapSource = this.host.getValuePublisher();
            // Its value is compared against currentName in both button conditions, and
            // UpdateNameTask and EnabledCheckOperation also receive it.
            PublisherWrapper enabledPublisher = new PublisherWrapper(new NameSelectionOperation(this, mapSource, pref));
            PopupCellEditor popup = this;
            PreferencesStore pref0 = pref;
            ValueCell execute = valueCell;
            // CollectKeysOperation over the store's default binding and valueCell; both the update
            // and apply conditions require negate(zipConcat(valuePublisher, policerKey)) to hold.
            OperationNode policerKey = new OperationNode(new CollectKeysOperation(popup, pref0), pref0.getDefaultBinding(), execute);
            OperationNode mappedSource = PopupCellEditor.mapSource(fullName, this.host.getValueMap());
            updateHelper.attach(enabledPublisher, popupPanel, new ValueChangeTask(this, enabledPublisher));
            ConstantBinding namePublisher = new ConstantBinding(currentName, (byte) 0);
            // Update button condition: the host's selection equals currentName, valuePublisher
            // differs from currentName, the negated zip of valuePublisher and policerKey is true,
            // and ByteDecoder.decodeStream over valuePublisher is true.
            enabled1 = AllTrueCombiner.allOfArray(new ValueCell[] {
                    AllEqualCondition.allOf(new ValueCell[] { namePublisher, enabledPublisher }),
                    NegationOperator.negate(
                            AllEqualCondition.allOf(new ValueCell[] { namePublisher, valuePublisher })),
                    NegationOperator.negate(
                            PublisherOps.zipConcat(
                                    valuePublisher, policerKey)),
                    ByteDecoder.decodeStream(valuePublisher) });
            firstButton.bindSourceTo(new UpdateTask(this, pref, mapSource), enabled1);
            // The apply button gets a similar conjunction from bindRowActions, plus one more term
            // on mappedSource.
            bindRowActions(secondButton, valueCell, pref, mapSource, enabledPublisher, policerKey, mappedSource, currentName, valuePublisher);
            // The rename button's enabled state comes from EnabledCheckOperation over
            // enabledPublisher and valueCell.
            thirdButton
                    .bindSourceTo(new UpdateNameTask(this, enabledPublisher, pref), new OperationNode(new EnabledCheckOperation(this, enabledPublisher), enabledPublisher, valueCell));
        }
    }

    /**
     * Node over listSource that runs PolicerKeysOperation with the given map; the apply condition
     * uses it.
     */
    public static OperationNode mapSource(ValueCell listSource, Map valueMap)
    {
        return new OperationNode(new PolicerKeysOperation(valueMap, listSource), listSource);
    }

    /**
     * Binds button to ApplyAction, enabled only while all five terms hold. Unlike the update
     * condition, the first term uses cachedMatchesConstant on enabledPublisher, and an extra term
     * requires negate(zipConcat(enabledPublisher, mappedSource)).
     */
    public static void bindRowActions(IconButton button, ValueCell valueCell, PreferencesStore pref, ValueCell mapSource, PublisherWrapper enabledPublisher,
            OperationNode policerKey, OperationNode mappedSource, String currentName, CompositePublisher2 valuePublisher)
    {
        // A new constant holding currentName; the caller's own constant is not shared.
        ConstantBinding namePublisher = new ConstantBinding(currentName, (byte) 0);
        ValueCell enabled1 = AllTrueCombiner.allOfArray(new ValueCell[] {
                AllEqualCondition.cachedMatchesConstant(currentName,
                        enabledPublisher),
                NegationOperator.negate(
                        AllEqualCondition.allOf(new ValueCell[] { namePublisher, valuePublisher })),
                NegationOperator.negate(
                        PublisherOps.zipConcat(
                                enabledPublisher, mappedSource)),
                NegationOperator.negate(
                        PublisherOps.zipConcat(
                                valuePublisher, policerKey)),
                ByteDecoder.decodeStream(valuePublisher) });
        button.bindSourceTo(new ApplyAction(pref, valueCell, enabledPublisher, valuePublisher, mapSource), enabled1);
    }

    final void positionPopup()
    {
        // Packing first lays out the popup content before its minimum size is read below.
        popup.pack();
        // The rectangle is in table coordinates and includes intercell spacing; only its corner is
        // converted to screen coordinates.
        Rectangle columnBounds = table.getCellRect(row, column, true);
        Dimension bounds = new Dimension(columnBounds.width, columnBounds.height);
        Point popupLocation = new Point(columnBounds.x, columnBounds.y);
        SwingUtilities.convertPointToScreen(popupLocation, table);

        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension ps1 = popupPanel.getMinimumSize();
        Dimension ps2 = ps1;
        // Both operands are the same size, so popupSize is a copy of the panel's minimum size that
        // later steps can shrink without changing the panel's own.
        Dimension popupSize = new Dimension(Math.max(ps1.width, ps2.width), Math.max(ps1.height, ps2.height));

        // Place the popup left of and below the cell; move it above the cell when it leaves the screen
        popupLocation.x = Math.max(0, popupLocation.x - popupSize.width);
        // Example: a 60x20 cell at screen (500, 700), popup 300x200, screen height 800: x becomes
        // 200 and y 720; 720+200 exceeds 800, so aboveY = 720-20-200 = 500 and the popup spans 500
        // to 700, ending at the cell's top edge.
        popupLocation.y = popupLocation.y + columnBounds.height;

        if (popupLocation.y + popupSize.height > scrSize.height)
        {
            int aboveY;
            // Neither below nor above fits: the popup takes the larger of the space above the cell
            // and below it and shrinks to that height. Example: cell top 300, height 20, popup
            // 600, screen 800: y is 320 and 300 is not above 480, so the height becomes 480 at y
            // 320.
            if ((aboveY = popupLocation.y - bounds.height - popupSize.height) < 0)
            {
                if (popupLocation.y - bounds.getHeight() > scrSize.height - popupLocation.y)
                {
                    popupSize.height = popupLocation.y - bounds.height;
                    popupLocation.y = 0;
                }
                else
                {
                    popupSize.height = scrSize.height - popupLocation.y;
                }
            }
            else
            {
                popupLocation.y = aboveY;
            }
        }
        popup.setLocation(popupLocation);
        popup.setSize(popupSize);
    }

    /**
     * Null when constructed without a PreferencesStore.
     */
    public final ChoiceCombo getListEditor()
    {
        return listEditor;
    }

    public final CellButtonEditor getValueField()
    {
        return valueField;
    }

    /**
     * The popup, its panel content and ResizeLayout are made on the first call and reused on later
     * ones.
     */
    static void showPopup(PopupCellEditor editor)
    {
        if (editor.popup == null)
        {
            editor.popup = new JPopupMenu();
            editor.popup.add(editor.popupPanel);
            editor.popupPanel.setLayout(new ResizeLayout(editor));
        }
        // Uses the table's editing column, which may differ from the column field that
        // positionPopup uses.
        Object valueAt = editor.table.getValueAt(editor.row, editor.table.getEditingColumn());
        // The header row has no own entry, so the host's current selection is shown instead
        editor.host.setValue(valueAt == HeaderRowTableModel.HEADER_ROW ? (PreferencesSaver) editor.host.getSelectedValue() : (PreferencesSaver) valueAt, editor.callback);
        // Positioning follows setValue, so the sizes read in positionPopup are those after the new
        // value is loaded.
        editor.positionPopup();
        editor.popup.setInvoker(editor.table);
        editor.popup.setVisible(true);
        // Focus goes to the default component the popup window's traversal policy names for the
        // panel, when there is one.
        Window windowAncestor = SwingUtilities.getWindowAncestor(editor.popup);
        Component defaultComponent = windowAncestor.getFocusTraversalPolicy().getDefaultComponent(editor.popupPanel);
        if (defaultComponent != null)
        {
            defaultComponent.requestFocus();
        }
    }

    /**
     * Does nothing for currentName. Otherwise selects the host map's entry of that name for the
     * variant; when there is none, including when the variant has no map, the store creates an
     * entry that is selected instead.
     */
    static void selectByName(PopupCellEditor editor, String name, ComponentVariant variant)
    {
        if (!editor.currentName.equals(name))
        {
            SortedMap entries = (SortedMap) CollectionUtils.getOrDefault(editor.host.getValueMap(), variant, new TreeMap());
            if (entries.containsKey(name))
            {
                PreferencesSaver entry = (PreferencesSaver) entries.get(name);
                editor.host.select(entry);
                return;
            }
            PreferencesSaver entry = editor.pref.createEntry(variant, name);
            editor.host.select(entry);
        }
    }

    /**
     * False while the popup has never been shown.
     */
    static boolean isPopupVisible(PopupCellEditor editor)
    {
        if (editor.popup != null && editor.popup.isVisible())
        {
            return true;
        }
        return false;
    }
}
