package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.IndexedRowView;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.SortedTable2;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.ui.widgets.CellCache;
import syviza.definition.Tables;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public class ResultGrid implements ComponentHolder {

	final WidgetUpdateHelper columnsBag = new WidgetUpdateHelper();
	private final WidgetUpdateHelper columnsBagPrivate = new WidgetUpdateHelper();
	final ToggleGroupPanel panel = new ToggleGroupPanel();
	private final JButton sortButton = new JButton(Strings.buttonText.format(new String[0]));
	private final JLabel titleLabel = new JLabel(Strings.titleText.format(new String[0]), Icons.titleIcon.getIcon(), SwingConstants.LEFT);
	final JPanel toolbar = PanelFactory.createSpacedPanel(new Component[]{titleLabel, sortButton});
	final AutoSizeTable table = new ScrollTrackingEditor(this);
	final WidgetUpdateHelper selectionBag = new WidgetUpdateHelper();
	final ResultTableModel tableModel = new ResultTableModel(this);


	/**
	 * Columns of the table.
	 */
	final List columns = new ArrayList();
	final Map columnCellMap = new HashMap();
	List columnList = new ArrayList();

	/**
	 * Visibility publishers. The index of each corresponds to
	 * the index of the same column in {@link #columns}.
	 */
	private final List columnSourceList = new ArrayList();
	/**
	 * The main input.
	 */
	Table dataPublisher;
	final WatermarkScrollPane scrollPane;
	final Refreshable2 rendererWrapper;
	ValueCell rowCountPublisher;
	private JLabel headerLabel;

	Cursor defaultCursor;
	public final ValueHolder5 eventHub = new ValueHolder5(null);
	ObjectFilter headerListener = new AlwaysAppliesFilter();
	ObjectFilter rowListener = new AlwaysAppliesFilter();
	ObjectFilter cellListener = new AlwaysAppliesFilter();
	private CellValidator cellValidator;
	final List rowFilters = new ArrayList();
	final List rowHandlers = new ArrayList();
	private final List enabledConditions = new ArrayList();
	/**
	 * The column the rows are grouped by (see setGroupColumn), null for none.
	 */
	private Checkable groupColumn;
	private List extraPublishers = new ArrayList();
	/**
	 * Whether the user may sort the table.
	 */
	private boolean sortable = true;
	boolean autoResize = true;

	/**
	 * Holds the currently-selected rows. Empty list if none.
	 */
	final CompositePublisher2 selectedRowsPublisher = new CompositePublisher2();
	/**
	 * Like {@link #selectedRowsPublisher} but for the indices of those rows.
	 */
	final CompositePublisher2 selectedRowsValues = new CompositePublisher2();
	/**
	 * The data value selected in the current table.
	 */
	public Object selectedValue;
	public Integer selectedIndex;
	private PairPredicate rowFilter;
	private WidgetUpdateHelper sortBag = new WidgetUpdateHelper();
	/**
	 * The basic header color.
	 */
	Color headerColor;

	final DisplayOptions options;

	List selectionListeners = new ArrayList();
	MatchPredicate rowSelector;
	/**
	 * The visible columns the table model last built its structure for.
	 */
	List lastColumns;
	/**
	 * The current row, if provided.
	 */
	RowValues currentRow;
	private ValueCell sortOrderPublisher = new CompositePublisher2();
	/**
	 * The index of the sorted column. -1 means no sort.
	 */
	private int sortedColumnIndex = -1;
	Set selectionSet;
	ValueCell filterPublisher;
	HashMap rowHeights;

	final Map renderers = new HashMap();
	final Map editors = new HashMap();

	public ResultGrid(Table source) {
		this(source, DisplayOptions.compact());
	}

	public ResultGrid(final String title, boolean showHeader, int sortColumn) {
		this(title, null, showHeader, sortColumn);
	}

	public ResultGrid(Table source, boolean b) {
		this(null, source, false, 0, b, false);
	}
	public ResultGrid(final String title, Table source, boolean includeHeader, int sortColumn) {
		this(title, source, includeHeader, sortColumn, true, false);
	}

	public ResultGrid(final String title, Table source, boolean includeHeader, int sortColumn, boolean showTotals, boolean showSubtotals) {
		this(source, new DisplayOptions(title, includeHeader, showSubtotals, false, showTotals, sortColumn
				, true, false));
	}

	public ResultGrid() {
		this((Table) null);
	}

	/**
	 * A grid showing the table built on the given definition.
	 */
	public ResultGrid(TableDefinition source) {
		this(new CombinedTable(source));
	}

	public ResultGrid(DisplayOptions displayOptions) {
		this(null, displayOptions);
	}

	public ResultGrid(Table source, DisplayOptions displayOptions) {
		// This makes a focus change commit or cancel the editor, so edits are not left open when
		// focus moves off the table.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		options = displayOptions;
		sortOrderPublisher.setValue(SortedTable2.NATURAL_ORDER);
		rowCountPublisher = new ConstantBinding(displayOptions.indent);
		headerColor = table.getTableHeader().getForeground();
		defaultCursor = table.getCursor();
		table.addMouseMotionListener(new ColumnCursorHandler(this));
		selectedRowsPublisher.setValue(new ArrayList());
		selectedRowsValues.setValueOrClear(new ArrayList());
		/** Listens for selection in the {@link #table}. */
		final ListSelectionListener leaner = new ColumnSelectionListener(this);
		table.getSelectionModel().addListSelectionListener(leaner);
		rendererWrapper = new SelectionRefresher2(this);
		if (displayOptions.showTotals) {
			final JTableHeader jth = createHeader();
			table.setTableHeader(jth);
			jth.addMouseListener(new ColumnHeaderClickListener(this));
			jth.setDefaultRenderer(new IconColumnRenderer(this, jth.getDefaultRenderer()));
			table.setModel(wrapModel(tableModel));
		} else {
			table.setModel(wrapModel(tableModel));
			if (displayOptions.showNames) {
				table.setTableHeader(createHeader());
			}
		}

		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		panel.setLayout(new FormLayout());
		int row = 0;
		if (displayOptions.title != null) {
			headerLabel = new JLabel(displayOptions.title + ":");
			headerLabel.setFont(PortalLookAndFeel.getUserTextFont());
			headerLabel.setLabelFor(table);
			panel.add(headerLabel, new GridBagBuilder(0, row++, (byte) 0)
					.anchorCenter().setInsetsValues(0, 0, 6, 0).getConstraints());
		}
		sortButton.addActionListener(new StopAction(this));
		panel.add(toolbar, new GridBagBuilder(0, row++, (byte) 0)
				.anchorCenter().setInsetsValues(0, 0, 6, 0).getConstraints());
		if (displayOptions.showHeader) {
			scrollPane = new WatermarkScrollPane();
			table.getTableHeader().setDoubleBuffered(false);
			final HeaderViewport headerViewport = new HeaderViewport(this);
			scrollPane.setColumnHeader(headerViewport);
			scrollPane.setTable(table);
			scrollPane.setViewport(new SyncedViewport(this, headerViewport));
			scrollPane.getViewport().setView(table);
			if (displayOptions.visible) {
				scrollPane.setPreferredSize(new Dimension(10, 10));
			}
			panel.add(scrollPane, new GridBagBuilder(0, row++, (byte) 0)
					.fillHorizontalExpand().getConstraints());
		} else {
			scrollPane = null;
			if (options.showNames) {
				panel.add(table.getTableHeader(), new GridBagBuilder(0, row++, (byte) 0)
						.fillHorizontal().getConstraints());
			}
			panel.add(table, new GridBagBuilder(0, row++, (byte) 0)
					.fillHorizontalExpand().getConstraints());
			panel.setBorder(PortalLookAndFeel.etchedBorder);

		}
		// The limited text editor becomes the default for String cells.
		table.setDefaultEditor(String.class, new LimitedTextCellEditor());
		if (source != null) {
			setDataPublisher(source);
		}
	}
	private TableModel wrapModel(TableModel model) {
		if (options.showSubtotals) {
			return new HeaderRowTableModel(model);
		}
		return model;
	}


	public final void setDataPublisher(Table publisher) {
		// A pending edit is committed while the old source is still in place, so the value lands
		// in the table it was typed into.
		stopEditing();
		if (options.showTotals) {
			// With totals shown, the grid sorts through a wrapper driven by sortOrderPublisher.
			// selectRow and setAscending2 only change that publisher.
			dataPublisher = SortedTable2.sortedBy(publisher, sortOrderPublisher);
		} else if (groupColumn != null && publisher != null) {
			dataPublisher = SortedTable2.sortAscending(publisher, groupColumn);
		} else {
			dataPublisher = publisher;
		}
		if (scrollPane != null) {
			scrollPane.setDataSource(FilteredCollectionAppender.ifNonZero(dataPublisher));
		}
		selectedIndex = null;
		selectedValue = null;
		// The renderer and editor caches are emptied before attaching the new source, so that
		// cells are rebuilt for the new data. They are emptied again afterwards, which drops
		// anything cached while the attach ran against half-updated state.
		renderers.clear();
		editors.clear();
		applyPublishers();
		renderers.clear();
		editors.clear();
		List inspected = new ArrayList();
		for (Object publisher1 : collectPublishers()) {
			if (publisher1 instanceof Stateful) {
				inspected.add(publisher1);
			}
		}
		TreeDebugWindow.showInspector(table, (Stateful[]) inspected.toArray(new Stateful[0]));
	}

	/**
	 * Reloads the grid from its data publisher: a pending edit is committed, the cell caches are
	 * emptied and the publishers attached again.
	 */
	public final void reload() {
		stopEditing();
		renderers.clear();
		editors.clear();
		applyPublishers();
	}

	/**
	 * reload under the name some callers use.
	 */
	public final void refreshView() {
		reload();
	}

	public final void setRowCountPublisher(ValueCell publisher) {
		rowCountPublisher = publisher;
		columnsBagPrivate.attach(rowCountPublisher, table, new ReloadListener(this));
	}


	private void applyPublishers() {
		final List publishers = collectPublishers();
		columnsBag.attachAll((Subscribable[]) publishers.toArray(new Subscribable[0])
				, panel, rendererWrapper);
	}

	private List collectPublishers() {
		List publishers = new ArrayList();
		if (dataPublisher != null) {
			publishers.add(dataPublisher);
		}
		publishers.addAll(extraPublishers);
		return publishers;
	}

	public final void addPublishers(Subscribable... publishers) {
		if (publishers.length == 0) {
			return;
		}
		extraPublishers.addAll(Arrays.asList(publishers));
		applyPublishers();
	}

	private JTableHeader createHeader() {
		JTableHeader jth = new JTableHeader(table.getColumnModel());
		// Header columns cannot be dragged, so view column indexes keep matching the order in
		// visibleColumns.
		jth.setReorderingAllowed(false);
		return jth;
	}

	/**
	 * addPublishers under the name some callers use.
	 */
	public final void addDependencies(Subscribable... publishers) {
		addPublishers(publishers);
	}

	/**
	 * Editing is allowed only while the condition publishes true (see hasFilter); the grid is
	 * redrawn when it changes.
	 */
	public final void setEditableCondition(ValueCell condition) {
		filterPublisher = condition;
		addPublishers(condition);
	}

	/**
	 * Removes every column; the publishers the columns added stay attached.
	 */
	public final void clearColumns() {
		stopEditing();
		columns.clear();
		columnSourceList.clear();
		columnCellMap.clear();
		renderers.clear();
		editors.clear();
		tableModel.fireTableStructureChanged();
	}

	public final JComponent getEditorComponent() {
		return panel;
	}

	public final void attachLabel(MnemonicRegistry mt) {
		if (headerLabel != null) {
			mt.setLabelMnemonic(headerLabel, -1);
		}
	}

	final void updateSelection() {
		if (dataPublisher == null || !dataPublisher.isSettled()) {
			return;
		}
		if (table.isEditing()) {
			return;
		}
		if (rowFilter == null) {
			return;
		}
		if (selectedIndex == null || selectedValue == null) {
			return;
		}
		// selectedIndex is a position in columns, not in the visible columns, so it is checked
		// against the full list.
		if (selectedIndex >= columns.size()) {
			return;
		}
		ColumnSpec pm = (ColumnSpec) columns.get(selectedIndex);
		// The loop is bounded by both the view and the data, since either can lag behind the other
		// while updates arrive.
		final int shift = options.showSubtotals ? 1 : 0;
		for (int i = 0; i + shift < table.getRowCount() && i < dataPublisher.size2(); i++) {
			Object v = dataPublisher.getValue(i, pm.getModel());
			// Every matching row is added, but the selection model is single-selection, so only
			// the last match stays selected and scrolled into view.
			if (rowFilter.test(pm, selectedValue, v)) {
				table.getSelectionModel().addSelectionInterval(i + shift, i + shift);
				table.scrollRowToVisible(i + shift);
			}
		}
	}

	final int totalRowHeight() {
		int h = 0;
		if (rowHeights != null) {
			// The map is read and written in the same pass: each recorded height is also applied
			// to its table row.
			for (Map.Entry entry : (Set<Map.Entry>) (rowHeights.entrySet())) {
				h += (Integer) entry.getValue();
				table.setRowHeight((Integer) entry.getKey(), (Integer) entry.getValue());
			}
		}
		return h;
	}

	public final void addColumn(ColumnSpec header) {
		addColumnAt(header, 0, ConstantBinding.TRUE);
	}

	/**
	 * Adds a column to the model only: it is never shown, but its values stay in the data the
	 * grid reads.
	 */
	public final void addModelColumn(Checkable column) {
		addColumnAt(new ConfigurableTable(column.toString(), column), 0, ConstantBinding.FALSE);
	}

	public final void addColumnAt(ColumnSpec header, int sort) {
		addColumnAt(header, sort, ConstantBinding.TRUE);
	}

	final ColumnSpec getColumn2(int column) {
		final List vs = visibleColumns();
		if (column < vs.size()) {
			return (ColumnSpec) vs.get(column);
		}
		return null;
	}

	public final void addColumnAt(ColumnSpec header, int sort, ValueCell isVisible) {
		addColumnWithCells(header, sort, isVisible, null);
	}

	/**
	 * Adds a column of the given fixed width (0 leaves it resizable), shown while the source
	 * publishes true.
	 */
	public final void addColumnWithSource(ColumnSpec header, int width, ValueCell isVisible) {
		addColumnAt(header, width, isVisible);
	}

	/**
	 * Add a column.
	 *
	 * @param selectedCells optional publisher overriding the column's title
	 */
	public final void addColumnWithCells(ColumnSpec header, int sort, ValueCell isVisible
			, ValueCell selectedCells) {
		if (selectedCells != null) {
			columnCellMap.put(header, selectedCells);
			// All title publishers are reattached each time, not just the new one, so the bag
			// holds the full set.
			selectionBag.attachAll((Subscribable[]) columnCellMap.values().toArray(new Subscribable[0])
					, table, new TableStructureRefresher(this));
		}
		columns.add(header);
		addPublishers(header.getChoices());
		if (sort != 0) {
			header.sorted(sort, false);
		}
		tableModel.fireTableStructureChanged();
		// A width is pinned only when the column is fixed-size and the grid is not sortable.
		if (!header.isResizable() && !sortable) {
			// The new column is the last one. Its TableColumn exists here only because the
			// structure change above rebuilt the column model.
			final TableColumn column = table.getColumnModel().getColumn(table.getColumnModel().getColumnCount()
					- 1);
			column.setResizable(false);
			column.setMinWidth(header.getColumnCount());
			column.setPreferredWidth(header.getColumnCount());
			column.setMaxWidth(header.getColumnCount());
		}
		columnSourceList.add(isVisible);
		addPublishers(isVisible);
	}

	public final void stopEditing() {
		final TableCellEditor editor = table.getCellEditor();
		if (editor != null) {
			editor.stopCellEditing();
		}
	}

	public final JTable getTable() {
		return table;
	}

	/**
	 * A column whose visibility publisher has not settled yet is hidden. A column with no
	 * publisher is always shown.
	 */
	final List visibleColumns() {
		final ArrayList v = new ArrayList();
		for (int i = 0; i < columns.size(); i++) {
			if (i < columnSourceList.size()) {
				ValueCell sd = (ValueCell) columnSourceList.get(i);
				if (sd.isSettled()) {
					if ((Boolean) sd.getValue()) {
						v.add(columns.get(i));
					}
				}
			} else {
				v.add(columns.get(i));
			}
		}
		return v;
	}

	/**
	 * Sets the source of the cells' value sets (validation messages), read by the renderers.
	 */
	public final void addFilter(SeriesFactory filter) {
		eventHub.setValue(filter);
	}

	/**
	 * addRowFilter under the name some callers use for (row, column) filters.
	 */
	public final void addFilter(ObjectFilter filter) {
		addRowFilter(filter);
	}

	public final void addListener(CellFactory2 listener) {
		eventHub.setValue(new CellFactory2Binding(this, listener));
	}

	/**
	 * Readies the grid for a new set of columns: any columns already added are removed.
	 */
	public final void prepare() {
		clearColumns();
	}

	/**
	 * Adds a check on rows: a row's cells are editable only while every added handler applies to
	 * the row's values (a RowValues).
	 */
	public final void addRowHandler(ObjectFilter handler) {
		rowHandlers.add(handler);
	}

	final boolean rowHandlersApply(Object row) {
		for (int i = 0; i < rowHandlers.size(); i++) {
			if (!((ObjectFilter) rowHandlers.get(i)).applies(row)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Orders the rows by the given column, so that the rows of one group stand together: through
	 * the sort order where the grid sorts (totals shown), else the data set afterwards is sorted
	 * by the column.
	 */
	public final void setGroupColumn(Checkable column) {
		groupColumn = column;
		sortOrderPublisher.setValue(SortedTable2.orderByWith(column, new portal.publishers.NaturalComparator(), true));
	}

	/**
	 * Shows the rows of the given table, keyed by its instance column, so that selection follows
	 * the row. Tables built from one scope share their row indexes (see getSelectedKey).
	 */
	public final void setIndexer(Tables.BasicTribTable indexer) {
		setDataPublisher(indexer);
		addSelectionListener(indexer.instance());
	}

	/**
	 * The index in the data of the first selected row, as a Decimal (0 while none is selected).
	 */
	public final ValueCell getSelectedKey() {
		return new OperationNode(new SelectedIndexOperation(this, selectedRowsValues), selectedRowsValues);
	}

	/**
	 * The grid shows as belonging to the current selection only while the cell holds true: else
	 * its cells are greyed and read only (see hasFilter).
	 */
	public final void setSelection(ValueCell selected) {
		setSortPublisher(selected);
	}

	/**
	 * The rows whose value in the given column is true are read only.
	 */
	public final void setRestrictionColumn(Checkable column) {
		addRowFilter(new RestrictedRowFilter(this, column));
	}

	/**
	 * setDataPublisher for a table definition: the grid shows the table built on it.
	 */
	public final void setDataSource(TableDefinition source) {
		setDataPublisher(new CombinedTable(source));
	}

	/**
	 * setDataSource under the name some callers use.
	 */
	public final void bindRows(TableDefinition source) {
		setDataSource(source);
	}

	/**
	 * The table is enabled only while every added condition holds true (see setEnabledSource).
	 */
	public final void addEnabledCondition(ValueCell condition) {
		enabledConditions.add(condition);
		setEnabledSource(AllTrueCombiner.allOfArray((ValueCell[]) enabledConditions.toArray(new ValueCell[0])));
	}

	/**
	 * A fixed editable condition (see setEditableCondition).
	 */
	public final void setEditable(boolean editable) {
		setEditableCondition(editable ? ConstantBinding.TRUE : ConstantBinding.FALSE);
	}

	/**
	 * prepare under the name some callers use.
	 */
	public final void setUp() {
		prepare();
	}

	/**
	 * setSelectedValue under the name its callers use: selects the row whose column 1 matches the
	 * value (a circuit's first port, RangeMatcher).
	 */
	public final void setCellValue(int column, Object value) {
		setSelectedValue(column, value);
	}

	/**
	 * setCellValue under the name some callers use.
	 */
	public final void update(int column, Object value) {
		setCellValue(column, value);
	}

	/**
	 * Commits a pending edit into the data (see stopEditing).
	 */
	public final void commit() {
		stopEditing();
	}

	public final void setHeaderListener(ObjectFilter x) {
		this.headerListener = x;
	}

	/**
	 * Sets the check run on an edited cell; the last one set is used.
	 */
	public final void setHeaderListener(CellValidator validator) {
		this.cellValidator = validator;
	}

	/**
	 * The messages of the cell check about one cell; empty while no check is set.
	 */
	public final wmt.common.framework.ValidationResult validateCell(Table table, int row, portal.publishers.Column column) {
		if (cellValidator == null) {
			return new wmt.common.framework.ValidationResult();
		}
		return cellValidator.createCell(table, row, column);
	}

	public final void setRowListener(ObjectFilter y) {
		rowListener = y;
	}

	public final void setCellListener(ObjectFilter b) {
		cellListener = b;
	}

	/**
	 * Wraps the filter in a {@link ConvertingFilter}.
	 */
	public final void wrapCellListener(ObjectFilter jz) {
		this.cellListener = new ConvertingFilter(this, jz);
	}

	/**
	 * Returns a publisher based on {@link #dataPublisher} giving access to the {@code i}th row.
	 *
	 * @param i The row requested.
	 */
	public final MutableTable getRowPublisher(int i) {
		if (dataPublisher == null || !dataPublisher.isSettled()) {
			return null;
		}
		if (options.showSubtotals) {
			// A leading header row occupies view row 0 when subtotals are shown, so the view index
			// is shifted down by one to reach the data row. For example, view row 3 is data row 2,
			// and view row 0 returns null.
			--i;
		}
		if (i < 0 || i >= dataPublisher.size2()) {
			return null;
		}
		return new IndexedRowView(dataPublisher, i);
	}

	public final Table getDataPublisher() {
		return dataPublisher;
	}

	public final Set getSelectionSet() {
		return selectionSet;
	}

	public final boolean hasFilter() {
		// This is true only once the publisher has settled to false. Unset or unsettled means no
		// filter.
		return filterPublisher != null && filterPublisher.isSettled() && !(Boolean) filterPublisher.getValue();
	}

	public final void setSortable(boolean b) {
		sortable = b;
	}

	public final ValueCell getSortSource() {
		return tableModel.rows;
	}

	/**
	 * Returns the current rows of the table model.
	 */
	public final List getSortedRows() {
		return (List) tableModel.rows.peekValue();
	}

	public final void setRowFilter(PairPredicate b) {
		rowFilter = b;
	}

	/**
	 * Adds a check on (row, column) pairs: a cell is editable only while the row listener and
	 * every added row filter apply.
	 */
	public final void addRowFilter(ObjectFilter filter) {
		rowFilters.add(filter);
	}

	/**
	 * Enables the table and its sort button while the cell holds true.
	 */
	public final void setEnabledSource(ValueCell enabled) {
		columnsBagPrivate.attachWithChildren(enabled, table, new JComponent[] {sortButton});
	}

	public final void setRowSelector(MatchPredicate o) {
		this.rowSelector = o;
	}

	public final void disableMinimumSize() {
		if (scrollPane != null) {
			scrollPane.setMinimumSize(null);
			autoResize = false;
		}
	}

	public final ValueCell getSelectedPublisher() {
		return selectedRowsPublisher;
	}

	public final CompositePublisher2 getSelectedValues() {
		return selectedRowsValues;
	}

	public final void setSortPublisher(ValueCell br) {
		filterPublisher = br;
		sortBag.attach(br, table, new ToggleStateUpdater(this, br));
	}

	public final void addSelectionListener(Checkable l) {
		selectionListeners.add(l);
	}


	public final int getSelectedIndex() {
		return sortedColumnIndex;
	}

	public final boolean isAscending2() {
		if (!sortOrderPublisher.isSettled()) {
			return true;
		}
		// The sort order is expected to be an AscendingComparator once settled. Before that, the
		// order counts as ascending.
		return ((AscendingComparator) sortOrderPublisher.getValue()).isAscending();
	}

	public final void scrollToSelection() {
		final int r = table.getSelectedRow();
		if (r == -1) {
			return;
		}
		scrollToRow(r);
	}

	public final void scrollToRow(int row) {
		if (row < 0) {
			return;
		}
		Rectangle cr = table.getCellRect(row, 0, false);
		if (cr != null) {
			table.scrollRectToVisible(cr);
		}
	}

	public final void setCurrentRow(RowValues bl) {
		currentRow = bl;
		selectedValue = null;
		selectedIndex = null;
		table.getSelectionModel().clearSelection();
	}

	public final boolean isRowOfType(int row, Checkable... types) {
		final List c = visibleColumns();
		final List t = Arrays.asList(types);
		// The row argument is used as a visible column index, and anything out of range gives
		// false.
		return row >= 0 && row < c.size() && t.contains(((ColumnSpec) c.get(row)).getModel());
	}

	public final JScrollPane getScrollPane() {
		return scrollPane;
	}

	/**
	 * Derives a publisher from {@link #selectedRowsPublisher}.
	 */
	public final ValueCell getSelectedRowsSource() {
		return new OperationNode(new PageIndexFinder(this, selectedRowsPublisher), selectedRowsPublisher);
	}

	public final ValueCell getSelectedRowsSourceAlt() {
		return new OperationNode(new FirstItemOperation2(this, selectedRowsPublisher), selectedRowsPublisher);
	}

	/**
	 * @return The names associated with the columns.
	 */
	public final List getColumnNames() {
		List names = new ArrayList(columns.size());
		for (Object column1 : columns) {
			names.add(((ColumnSpec) column1).getTitle());
		}
		return names;
	}

	/**
	 * Matches the value against column 1; the row argument is not used.
	 *
	 * @param choice The chosen option.
	 */
	public final void setSelectedValue(int row, Object choice) {
		selectedValue = choice;
		// Matching always uses column index 1 of columns.
		selectedIndex = NumberUtil.boxInt(1);
		updateSelection();
	}

	/**
	 * Sorts the table by the given column.
	 *
	 * @param c The newly-selected column.
	 */
	public final void selectRow(int c) {
		final ColumnSpec n = ((ColumnSpec) columns.get(c));
		sortedColumnIndex = c;
		// A newly chosen column always starts in ascending order.
		sortOrderPublisher.setValue(SortedTable2.orderByWith(n.getModel(), n.getComparator(), true));
	}

	/**
	 * Convenience method. Forwards the call to the current {@link AscendingComparator}.
	 */
	public final void setAscending2(boolean b) {
		// The current order must already be settled and be an AscendingComparator.
		sortOrderPublisher.setValue(((AscendingComparator) sortOrderPublisher.getValue()).setAscending(b));
	}

	void resetColumns() {
		for (Object column1 : columns) {
			((ColumnSpec) column1).refresh();
		}
	}

	private int headerWidth(int column) {
		JTableHeader tableHeader = table.getTableHeader();
		if (tableHeader == null) {
			return 0;
		}
		TableCellRenderer renderer = null;
		TableColumnModel columnModel = tableHeader.getColumnModel();
		if (columnModel.getColumnCount() > column) {
			renderer = columnModel.getColumn(column).getHeaderRenderer();
		}
		if (renderer == null) {
			renderer = tableHeader.getDefaultRenderer();
		}
		Object headerValue = table.getColumnModel().getColumn(column).getHeaderValue();
		// Six pixels of padding are added to the header text width. For example, a header that
		// measures 50 yields 56.
		return renderer.getTableCellRendererComponent(table, headerValue, false, false, 0, 0)
				.getPreferredSize().width + 6;
	}

	/**
	 * Sizes the columns and rows to their contents.
	 */
	void resizeToContents() {
		int rowHeight = 12;
		int totalWidth = 0;
		if (table.isEditing()) {
			return;
		}
		List visible = visibleColumns();
		rowHeights = new HashMap();
		boolean hasData = columnsBag.allEnabled() && dataPublisher != null && dataPublisher.isSettled();
		for (int c = 0; c < Math.min(table.getColumnCount(), visible.size()); c++) {
			// Every column is at least 12 wide, and at least as wide as its header.
			int width = Math.max(12, headerWidth(c));
			ColumnSpec spec = (ColumnSpec) visible.get(c);
			TableCellRenderer renderer = (TableCellRenderer) CellCache.lookup(renderers, hasData, spec, new ColumnRendererFactory(this, spec));
			table.getColumnModel().getColumn(c).setCellRenderer(renderer);
			TableCellEditor editor = (TableCellEditor) CellCache.lookup(editors, hasData, spec, new ColumnEditorFactory(this, spec));
			table.getColumnModel().getColumn(c).setCellEditor(editor);
			int rowCount = dataPublisher != null && columnsBag.allEnabled() ? Math.min(table.getRowCount(), dataPublisher.size2()) : 0;
			int firstRow = 0;
			if (options.showSubtotals) {
				firstRow = 1;
				// With the header row, data rows run from view row 1 to rowCount inclusive. For
				// example, 5 data rows in a 6-row table give firstRow 1 and rowCount 6. The cap
				// keeps this inside the table's rows.
				rowCount = Math.min(rowCount + 1, table.getRowCount());
			}
			// Columns that measure only their first row read a single row, which makes them
			// cheaper to size. If there are no rows, lastRow equals firstRow and nothing is read.
			int lastRow = spec.isFiltered() ? Math.min(firstRow + 1, rowCount) : rowCount;
			for (int row = firstRow; row < lastRow; row++) {
				try {
					// Data is indexed without the header offset, while renderers receive the view
					// row.
					Object value = dataPublisher.getValue(row - firstRow, spec.getModel());
					Object shown = spec.convert(value);
					Component component = spec.getRenderer(dataPublisher)
							.getTableCellRendererComponent(table, shown, false, false, row - firstRow, c);
					width = Math.max(width, component.getPreferredSize().width);
					// When the display form differs from the raw value, both are measured, and the
					// column takes the wider of the two.
					if (!Checks.equalsNullSafe(value, shown)) {
						width = Math.max(width,
								spec.getRenderer(dataPublisher).getTableCellRendererComponent(table, value, false, false, row - firstRow, c)
										.getPreferredSize().width);
					}
					int height = component.getPreferredSize().height;
					if (options.wrap) {
						// Each row keeps the tallest cell seen across all columns, starting from a
						// floor of 12.
						rowHeights.put(NumberUtil.boxInt(row),
								NumberUtil.boxInt(Math.max(((Integer) CollectionUtils.getOrDefault(rowHeights, NumberUtil.boxInt(row), NumberUtil.boxInt(12))).intValue(), height)));
					}
					rowHeight = Math.max(rowHeight, height);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// The column margin is added on top of the content width. For example, content 80 with
			// margin 1 gives 81, and a spec width of 100 raises that to 100.
			int columnWidth = width + table.getColumnModel().getColumnMargin();
			if (spec.getColumnCount() != 0) {
				columnWidth = Math.max(columnWidth, spec.getColumnCount());
			}
			table.getColumnModel().getColumn(c).setResizable(spec.isResizable());
			if (!spec.isResizable()) {
				table.getColumnModel().getColumn(c).setMaxWidth(columnWidth);
			}
			table.getColumnModel().getColumn(c).setMinWidth(columnWidth);
			table.getColumnModel().getColumn(c).setPreferredWidth(columnWidth);
			totalWidth += columnWidth;
		}
		// The row count is the larger of the published count and the actual rows, so an empty
		// table can still reserve space.
		int rows = Math.max(rowCountPublisher.isSettled() ? ((Decimal) rowCountPublisher.getValue()).intValue() : 0, table.getRowCount());
		int height;
		if (options.wrap) {
			height = totalRowHeight();
		} else {
			height = rowHeight * rows;
			table.setRowHeight(rowHeight);
		}
		Dimension dimension = new Dimension(totalWidth, height);
		// This reads as maxRows == 0, or (rows within maxRows and columns ready). When there is no
		// row limit, the size is set even before the publishers are ready.
		if (options.width == 0 || rows <= options.width && columnsBag.allEnabled()) {
			table.setMinimumSize(dimension);
			table.setPreferredSize(dimension);
		}
		if (scrollPane != null && options.visible) {
			// Three pixels of slack are added under the header.
			int headerHeight = table.getTableHeader().getPreferredSize().height + 3;
			int scrollBarWidth = scrollPane.getVerticalScrollBar().getPreferredSize().width;
			if (options.width != 0 && rows > options.width) {
				// Only the scroll pane is capped. For example, a row height of 16 with maxRows 10
				// gives 160 pixels of body, while the table keeps its full height and scrolls.
				dimension.height = rowHeight * options.width;
			}
			Dimension scrollSize = new Dimension(dimension.width + scrollBarWidth, dimension.height + headerHeight);
			scrollPane.setPreferredSize(scrollSize);
			if (autoResize) {
				scrollPane.setMinimumSize(scrollPane.getPreferredSize());
			}
		}
		panel.revalidate();
	}

	/**
	 * Publishes the rows selected in the table and their indices.
	 */
	void updateSelectedRows() {
		int[] selectedRows = table.getSelectedRows();
		List rows = new ArrayList();
		List indices = new ArrayList();
		if (dataPublisher != null && dataPublisher.isSettled()) {
			for (int selected : selectedRows) {
				int row = selected;
				if (options.showSubtotals) {
					// Selected view rows are turned into data rows the same way as in
					// getRowPublisher. The header row, and any row past the data, is dropped, so
					// both lists can end up shorter than the selection.
					row--;
				}
				if (row >= 0 && row < dataPublisher.size2()) {
					currentRow = new RowValues(dataPublisher, row);
					indices.add(NumberUtil.boxInt(row));
					rows.add(currentRow);
				}
			}
		}
		selectedRowsPublisher.setValue(rows);
		selectedRowsValues.setValueOrClear(indices);
	}

	/**
	 * Selects a row again after the data has changed, as decided by {@link #rowSelector}.
	 */
	void restoreSelection() {
		if (dataPublisher != null && dataPublisher.isSettled() && rowSelector != null) {
			List rows = getSortedRows();
			int index = -1;
			if (currentRow != null) {
				for (int i = 0; i < rows.size(); i++) {
					if (rowSelector.matches(currentRow, (RowValues) rows.get(i))) {
						// This is the inverse of the subtotal shift: data row i is shown at view
						// row i + 1 when the header row is present.
						index = i + (options.showSubtotals ? 1 : 0);
						break;
					}
				}
			}
			if (index != -1 && index < table.getRowCount()) {
				table.getSelectionModel().setSelectionInterval(index, index);
				return;
			}
			// Fallbacks are tried in order: the matching row, then the last row if the selector
			// asks for it, then the first row. When none applies, the selection is left as is.
			if (0 < table.getRowCount() && currentRow != null && rowSelector.matches(currentRow)) {
				table.getSelectionModel().setSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
				return;
			}
			if (0 < table.getRowCount() && rowSelector.matches()) {
				table.getSelectionModel().setSelectionInterval(0, 0);
			}
		}
	}

	TableCellRenderer wrapRenderer(TableCellRenderer renderer, boolean hasData, DisplaySettings content) {
		if (options.showSubtotals) {
			return new HeaderRowRenderer(renderer, (HeaderRowTableModel) table.getModel(), content);
		}
		return renderer;
	}

	TableCellEditor wrapEditor(TableCellEditor editor, DisplaySettings content) {
		if (options.showSubtotals) {
			return new HeaderRowEditor(editor, (HeaderRowTableModel) table.getModel(), content);
		}
		return editor;
	}

	Checkable getVisibleColumnModel(int column) {
		return getColumn2(column).getModel();
	}

	String getColumnTitle(ColumnSpec column) {
		ValueCell title = (ValueCell) columnCellMap.get(column);
		if (title != null && title.isSettled()) {
			return (String) title.getValue();
		}
		return column.getTitle();
	}

	public final ListSelectionModel getSelectionModel() {
		return table.getSelectionModel();
	}
}
