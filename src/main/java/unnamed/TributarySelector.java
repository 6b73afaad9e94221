/*
 * Popup editor for choosing which tributaries belong to a bundle row of a table. It keeps the full
 * tributary list and the current row's keys and shows them in an available list and a selected
 * list, with Add and Remove buttons between them. A row's choice is written back to the data
 * source as an element key string plus a byte bitmap of tributary numbers. refreshSelection
 * rebuilds both lists from every table row, canRemove and removeSelectedItems compute new
 * selections, and showPopup places the panel next to the table cell. initialize must run before
 * any method that reads dataSource.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import portal.publishers.ChoosableTable;
import portal.publishers.CompositeSource;
import portal.publishers.NamedColumn;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.status.ip.IpInterfacesFactory;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabelWidget2;
import syviza.definition.ProtocolAttributes;

public final class TributarySelector
        implements ComponentHolder
{
    /**
     * Table that selections are read from and written to; set only by initialize, so it is null
     * before that call.
     */
    ChoosableTable dataSource;

    /**
     * Every tributary key; refilled by rebuildTribs and then reordered by refreshSelection.
     */
    List allTribs = new ArrayList();

    /**
     * Keys of the row at getRowIndex, gathered by refreshSelection.
     */
    List rowTribs = new ArrayList();
    private ValueCell context;
    private final LabelWidget2 selectionHelper = new LabelWidget2();
    /**
     * Placeholder text until refreshSelection writes the real row count and used-key count.
     */
    final JLabel bundleQtyLabel = new JLabel("Bundle Qty: 0 of 108");
    /**
     * Both models are replaced in the constructor before the lists are built on them.
     */
    ElementListModel availableModel = new ElementListModel(this);
    ElementListModel selectedModel = new ElementListModel(this);
    JList availableList;
    JList selectedList;
    JPanel panel = PanelFactory.createBorderPanel();
    private final Insets zeroInsets = new Insets(0, 0, 0, 0);
    private JButton addButton;
    private JButton removeButton;
    private CellButtonEditor cellEditor;
    private ConfigurableTable tableEditor;
    ResultGrid owner;
    /**
     * The popup's cell in the owner's table; popupRow also picks the data row that reads and
     * writes use.
     */
    int popupColumn;
    int popupRow;
    JPopupMenu popupMenu;
    private final int typeACount;
    private final int typeBCount;
    private String maxTooltip;
    /**
     * 0 after construction; -1 means no limit in updateButtons and canRemove.
     */
    int maxSelected;

    /**
     * sizePortField and sizeChlnumField are not read.
     */
    public TributarySelector(ResultGrid owner, int sizePortField, int sizeChlnumField)
    {
        // Tooltip for the Add button once 16 keys are selected, the per-row cap that updateButtons
        // checks.
        this.maxTooltip = Strings.maxTribsTooltip.format(new String[]{
            String.valueOf(16)
        });

        this.maxSelected = 0;

        this.owner = owner;

        // the requested sizes are not used, the counts are fixed
        typeBCount = 100;
        typeACount = 8;
        // Must follow the two count assignments, since rebuildTribs loops over them.
        rebuildTribs();

        // This panel holds the lists and buttons and becomes the editor component at the end of
        // the constructor.
        JPanel button = PanelFactory.createBorderPanel();
        Dimension size = new Dimension(500, 200);
        button.setPreferredSize(size);
        button.setMaximumSize(size);
        button.setBorder(BorderFactory.createEtchedBorder());
        button.setLayout(new GridBagLayout());

        JLabel listLabel = new JLabel("Available Tributaries");

        availableModel = new ElementListModel(this);
        availableList = new JList(availableModel);
        availableList.setCellRenderer(new ListEntryRenderer(this));

        // row, col
        button.add(listLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        zeroInsets, 0, 0));

        // The list spans grid rows 1 to 9 of column 0 and takes half the spare width, matching the
        // selected list in column 2.
        button.add(new JScrollPane(
                availableList),
                new GridBagConstraints(0, 1, 1, 9, 0.5, 1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        zeroInsets, 0, 0));

        addButton = new JButton("Add >>");
        // Buttons and spacers stack in column 1, two grid rows each, from row 2 to row 9, each
        // with a quarter of the spare height.
        button.add(addButton,
                new GridBagConstraints(1, 2, 1, 2, 0.0, 0.25,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        zeroInsets, 0, 0));
        addButton.addActionListener(new SelectionClearListener(this));

        RefreshOnSelectionListener listener = new RefreshOnSelectionListener(this);

        JLabel spacer1 = new JLabel("------------");
        button.add(spacer1, new GridBagConstraints(
                1, 4, 1, 2, 0.0, 0.25,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                zeroInsets, 0, 0));

        JLabel spacer2 = new JLabel("------------");
        button.add(spacer2, new GridBagConstraints(
                1, 6, 1, 2, 0.0, 0.25,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                zeroInsets, 0, 0));

        removeButton = new JButton("<< Remove");
        button.add(removeButton,
                new GridBagConstraints(1, 8, 1, 2, 0.0, 0.25,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 5), 0, 0));
        removeButton.addActionListener(new SelectionActionListener3(this));

        JLabel label = new JLabel("Selected Tributaries");

        selectedModel = new ElementListModel(this);
        selectedList = new JList(selectedModel);

        // row, col
        button.add(label,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        zeroInsets, 0, 0));


        button.add(new JScrollPane(
                selectedList),
                new GridBagConstraints(2, 1, 1, 9, 0.5, 1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        zeroInsets, 0, 0));

        // One listener serves both lists: the available list registers on its selection model, and
        // the selected list registers on the list itself.
        availableList.getSelectionModel().addListSelectionListener(listener);

        selectedList.addListSelectionListener(
                listener);

        selectedList.addMouseListener(
                new DoubleClickOpener(this));

        availableList.addMouseListener(
                new AvailableListMouseListener(this));

        // Replaces the panel created by the field initializer.
        panel = button;
    }

    /**
     * Binds the helper label and the context to the scope's bundle attribute, stores the table,
     * and creates the cell and table editors.
     */
    public final void initialize(Scope sortOrder, ChoosableTable table)
    {
        this.selectionHelper.bind(sortOrder.scalarAll(ProtocolAttributes.bundleAttribute));
        this.context = sortOrder.scalarAll(ProtocolAttributes.bundleAttribute);
        this.dataSource = table;

        new CompositeSource(new Stateful[]{
            this.context,
            dataSource
        });

        cellEditor = new CellButtonEditor(new NamedColumn(false));

        cellEditor.addClickHandler(
                new StatusUpdateListener(this));

        tableEditor = new ConfigurableTable(
                Strings.tribTableTitle.format(new String[0]),
                ReportQueryBuilders.stKey,
                false);
    }

    public final ConfigurableTable getConfigEntry()
    {
        return tableEditor;
    }

    public final CellButtonEditor getDataModel()
    {
        return cellEditor;
    }

    public final void setMaxSelected(int max)
    {
        this.maxSelected = max;
    }

    final void rebuildTribs()
    {
        // Clearing first means repeated calls never duplicate keys.
        allTribs.clear();

        // Creates FORWARD keys 1 to 8, then BACKWARD keys 1 to 100, 108 keys in all, each built
        // with false.
        for (int index = 0; index < typeACount; index++)
        {
            allTribs.add(
                    new ItemKey2(LinkSide.FORWARD,
                    (index + 1), false));
        }

        for (int index = 0; index < typeBCount; index++)
        {
            allTribs.add(
                    new ItemKey2(LinkSide.BACKWARD,
                    (index + 1), false));
        }
    }

    /**
     * Returns popupRow clamped to 0, so a row of -1 reads and writes row 0.
     */
    final int getRowIndex()
    {
        int row = popupRow;

        if (row < 0)
        {
            row = 0;
        }

        return row;
    }

    /**
     * Copies the selected model's items into a typed array; every item must be an ItemKey2 or the
     * cast throws.
     */
    final ItemKey2[] getSelectedItems()
    {
        ElementListModel model = this.selectedModel;

        Object[] bundleKeys = model.items.toArray();

        ItemKey2[] selected = new ItemKey2[bundleKeys.length];

        for (int index = 0;
                index < selected.length; index++)
        {
            selected[index] = (ItemKey2) bundleKeys[index];
        }

        return selected;
    }

    /**
     * Add is enabled only when fewer than 16 keys are selected, some available entry is selected,
     * and the used count is below maxSelected or maxSelected is -1. Remove is enabled whenever an
     * entry of the selected list is selected. For example, maxSelected 4 with 4 used keys disables
     * Add and shows the max-used tooltip.
     */
    final void updateButtons()
    {
        ItemKey2[] selected = getSelectedItems();

        boolean full = selected.length
                >= 16;

        int numberUsed = countUsed();

        boolean tooMany = maxSelected != -1
                && numberUsed >= maxSelected;

        boolean selection = selectedList.getSelectedIndices().length > 0
                ? true
                : false;

        // True when the available list has at least one selected index.
        boolean emptySelection = availableList.getSelectedIndices().length > 0
                ? true
                : false;

        addButton.setEnabled(!full
                && emptySelection
                && !tooMany);

        JButton button = addButton;

        String tooltip;
        // The 16-key tooltip takes precedence over the max-used one when both apply.
        if (full)
        {
            tooltip = maxTooltip;
        }
        else if (tooMany)
        {
            tooltip = Strings.maxUsedTooltip.format(new String[]{
                String.valueOf(maxSelected)
            });
        }
        else
        {
            tooltip = null;
        }

        button.setToolTipText(tooltip);

        removeButton.setEnabled(selection);
    }

    /**
     * Counts entries of the available list that are ItemKey2 with hasOrdinal true; entries of
     * other types are skipped.
     */
    final int countUsed()
    {
        ListModel model = availableList.getModel();

        int total = 0;

        for (int index = 0; index < model.getSize(); index++)
        {
            Object item = model.getElementAt(index);

            if (item instanceof ItemKey2)
            {
                if (((ItemKey2) item).hasOrdinal())
                {
                    total++;
                }
            }
        }

        return total;
    }

    /**
     * Writes both values to the row at getRowIndex: the key string to the trib key column and the
     * bitmap, wrapped in ByteArrayKey, to the trib number column.
     */
    private void sendSelection(
            String elementKey,
            byte[] selectionBitMap)
    {
        ByteArrayKey bitMapKey = new ByteArrayKey(
                selectionBitMap);

        this.dataSource.setValue(this.getRowIndex(),
                ProtocolAttributes.tribKeyAttribute,
                elementKey);

        this.dataSource.setValue(this.getRowIndex(),
                ProtocolAttributes.ncmMlpppBundleTribNumber,
                bitMapKey);
    }

    public final JComponent getEditorComponent()
    {
        return panel;
    }

    /**
     * Rebuilds the lists from every table row. allTribs is reset first, then each row's keys are
     * decoded from its key string, bitmap and bundle type. Each decoded key moves to the end of
     * allTribs and is counted as used, and it also goes into rowTribs when its row is the current
     * one. Afterwards the label and both models are refilled and the buttons are updated.
     */
    static void refreshSelection(TributarySelector selector)
    {
        // The row count comes from the owner's table view while values come from dataSource, so
        // dataSource needs at least that many rows.
        int rowCount = selector.owner.getTable().getRowCount();

        ArrayList usedTribs = new ArrayList();

        selector.rowTribs.clear();
        selector.rebuildTribs();

        for (int row = 0; row < rowCount; row++)
        {
            // A null bundle type throws NullPointerException at intValue below.
            Decimal bundleType = (Decimal) selector.dataSource.getValue(row,
                    ProtocolAttributes.bundleTypeAttribute);

            ItemKey2[] tribs = IpInterfacesFactory.buildAddresses(
                    (String) selector.dataSource.getValue(row, ProtocolAttributes.tribKeyAttribute),
                    (ByteArrayKey) selector.dataSource.getValue(row, ProtocolAttributes.ncmMlpppBundleTribNumber),
                    NumberUtil.boxInt(bundleType.intValue()));

            for (int index = 0; index < tribs.length; index++)
            {
                // A decoded key that is not in allTribs only gets a stack trace printed with the
                // key; it is still added below.
                if (!selector.allTribs.contains(tribs[index]))
                {
                    try
                    {
                        throw new Exception(tribs[index].toString());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // Removing and then adding moves the key to the end, or appends it if it was
                // absent, so used keys follow unused ones in the available list.
                selector.allTribs.remove(tribs[index]);
                selector.allTribs.add(tribs[index]);
                // usedTribs is a list, so a key decoded from two rows counts twice.
                usedTribs.add(tribs[index]);

                if (row == selector.getRowIndex())
                {
                    selector.rowTribs.add(tribs[index]);
                }
            }
        }

        selector.bundleQtyLabel.setText("Bundle Qty: " + rowCount + " of " + 108
                + "\n Used Tribs count: " + usedTribs.size());

        Object[] rowItems = selector.rowTribs.toArray(new ItemKey2[0]);
        // Each model is emptied before it is refilled, so entries from the previous row never
        // remain.
        selector.selectedModel.removeAllItems();
        selector.selectedModel.addItems(rowItems);

        Object[] allItems = selector.allTribs.toArray(new ItemKey2[0]);
        selector.availableModel.removeAllItems();
        selector.availableModel.addItems(allItems);

        selector.updateButtons();
    }

    /**
     * Rebuilds the selector's lists for the row the popup is now on.
     */
    static void refreshPopupMenu(TributarySelector selector)
    {
        refreshSelection(selector);
    }

    /**
     * Brings the buttons and their tooltips up to date with the current row.
     */
    static void refreshTooltip(TributarySelector selector)
    {
        selector.updateButtons();
    }

    static void showPopup(TributarySelector selector)
    {
        // Created once and reused; the panel is added only on the first show.
        if (selector.popupMenu == null)
        {
            selector.popupMenu = new JPopupMenu();
            selector.popupMenu.add(selector.panel);
        }

        selector.popupMenu.pack();

        Rectangle cellRect = selector.owner.getTable().getCellRect(
                selector.popupRow, selector.popupColumn, true);

        Dimension cellSize = new Dimension(cellRect.width, cellRect.height);

        Point location = new Point(cellRect.x, cellRect.y);
        SwingUtilities.convertPointToScreen(location, selector.owner.getTable());

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        Dimension minimumSize = selector.panel.getMinimumSize();

        // The popup size is the panel's minimum size.
        Dimension popupSize = new Dimension(
                Math.max(minimumSize.width, minimumSize.width),
                Math.max(minimumSize.height, minimumSize.height));

        // place the popup left of and below the cell
        location.x -= popupSize.width;
        location.y += cellRect.height;

        // If the popup would run past the bottom of the screen, it is tried above the cell. For
        // example, with a screen 1000 high, a popup 300 high, and a cell 20 high whose bottom is
        // at 800, 1100 > 1000, so aboveY is 800 - 20 - 300 = 480.
        if (location.y + popupSize.height > screenSize.height)
        {
            int aboveY = location.y - cellSize.height - popupSize.height;

            // With no room above either, the popup goes on the side with more space and shrinks to
            // fit; a tie keeps it below.
            if (aboveY < 0)
            {
                if (!(location.y - cellSize.getHeight() > screenSize.height - location.y))
                {
                    popupSize.height = screenSize.height - location.y;
                }
                else
                {
                    popupSize.height = location.y - cellSize.height;
                    // With the height set to the space above the cell, this puts the top of the
                    // popup at screen y 0.
                    location.y = location.y - cellSize.height - popupSize.height;
                }
            }
            else
            {
                location.y = aboveY;
            }
        }

        selector.popupMenu.setLocation(location);
        selector.popupMenu.setSize(popupSize);
        selector.popupMenu.setInvoker(selector.owner.getTable());
        selector.popupMenu.setVisible(true);

        // Focus goes to the default component that the popup window's focus policy picks in the
        // panel, if there is one.
        Window window = SwingUtilities.getWindowAncestor(selector.popupMenu);

        Component defaultComponent = window.getFocusTraversalPolicy()
                .getDefaultComponent(selector.panel);

        if (defaultComponent != null)
        {
            defaultComponent.requestFocus();
        }
    }

    /**
     * Adds as many of the given items as the limits allow to the current row's selection and
     * writes the result to the row. Returns true when at least one item was added, and false
     * otherwise.
     */
    static boolean canRemove(TributarySelector selector, Object[] items)
    {
        ItemKey2[] selected = selector.getSelectedItems();

        String elementKey = "";

        // limit is the largest size the row's selection may reach: the current selection plus the
        // room left under maxSelected, kept between 0 and 16. For example, maxSelected 10 with 3
        // selected and 7 used gives 10 + 3 - 7 = 6.
        int limit = Math.min(16, Math.max(0,
                (selector.maxSelected == -1 ? Integer.MAX_VALUE : selector.maxSelected)
                + selected.length - selector.countUsed()));

        // For example, with limit 6, 3 selected and 5 items, min(5, 3) is 3, so total is 6 and
        // added is 3.
        int total = Math.max(0, Math.min(items.length, limit - selected.length)) + selected.length;

        int added = total - selected.length;

        // New items come first in both the key string and the bitmap, followed by the keys already
        // selected.
        byte[] bitMap = new byte[total];

        if (added > 0)
        {
            for (int index = 0; index < added; index++)
            {
                ItemKey2 item = (ItemKey2) items[index];

                // Each added key is marked positional and takes the row's bundle type as its
                // ordinal before its side code and number are recorded.
                item.markPositional(true);

                Decimal bundleType = (Decimal) selector.dataSource.getValue(selector.getRowIndex(),
                        ProtocolAttributes.bundleTypeAttribute);

                item.setOrdinal(NumberUtil.boxInt(bundleType.intValue()));

                elementKey = elementKey + item.getSide().getCode();

                // The number is narrowed to a byte, so values above 127 wrap around.
                bitMap[index] = NumberUtil.boxInt(item.getNumber()).byteValue();
            }

            for (int index = 0; index < selected.length; index++)
            {
                elementKey = elementKey + selected[index].getSide().getCode();

                // Byte parsing of the number throws NumberFormatException for values outside -128
                // to 127.
                bitMap[index + added] = new Byte(String.valueOf(selected[index].getNumber()));
            }

            selector.sendSelection(elementKey, bitMap);
            selector.updateButtons();
            return true;
        }

        // Nothing fitted: the buttons are refreshed and the row is left unchanged.
        selector.updateButtons();
        return false;
    }

    /**
     * Writes the current row's selection minus the given items, keeping the remaining keys in
     * their current order.
     */
    static void removeSelectedItems(TributarySelector selector, Object[] items)
    {
        ItemKey2[] selected = selector.getSelectedItems();

        List remaining = new ArrayList();

        String elementKey = "";

        // The size assumes that every entry of items is in the current selection.
        byte[] bitMap = new byte[selected.length - items.length];

        for (int index = 0; index < selected.length; index++)
        {
            remaining.add(selected[index]);

            for (int removed = 0; removed < items.length; removed++)
            {
                ItemKey2 item = (ItemKey2) items[removed];

                if (item.equals(selected[index]))
                {
                    // remove drops the first equal entry, which is the one just added, so an item
                    // listed twice removes that key only once.
                    remaining.remove(selected[index]);
                }
            }
        }

        for (int index = 0; index < remaining.size(); index++)
        {
            ItemKey2 item = (ItemKey2) remaining.get(index);

            elementKey = elementKey + item.getSide().getCode();

            bitMap[index] = new Byte(String.valueOf(item.getNumber()));
        }

        // Always written, even when no keys remain.
        selector.sendSelection(elementKey, bitMap);
    }
}
