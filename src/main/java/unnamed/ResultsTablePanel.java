/*
 * Builds a result grid whose rows combine a header table with diff and total subjects cached per
 * framework, plus a button panel bound to those subjects. The constructor wraps the cached
 * publishers in row sources and filters them through a set operation over the scope's or-source
 * and slots. It feeds the results to a TableChooser, which backs the ResultGrid. buildRows turns
 * raw record bytes into RowValues by decoding numbers at fixed byte offsets with decodeValue.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import portal.config.ncm.NcmMappings;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.NoopCallback;
import portal.publishers.OperationNode;
import portal.publishers.RowSource2;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.sensormodels.SensorField;
import wmt.common.sensormodels.SensorGroup;
import syviza.definition.ObjectDef;

public final class ResultsTablePanel {

	// Cached subject.
	final CompositePublisher2 diffs;

	final CompositePublisher2 totals;

	final CompositePublisher2 selection;

	final Table headerSource;

	// Table to present data to render row data.
	Table rowSource;

	// Diff column definitions.
	private Checkable[] columns_;

	// Table model for table
	private ResultGrid tableModel;

	private Table diffSource;

	private Table columnSource;

	/**
	 * Cached row views for each framework.
	 */
	private static final Map panelCache = new HashMap();

	private static final Map rowCache = new HashMap();

	private static final Map sourceCache = new HashMap();

	/**
	 * Binding manager for widgetbinding the table rows.
	 */
	private final WidgetUpdateHelper bindings_ = new WidgetUpdateHelper();

	/**
	 * Source bound to the revertive switch count column.
	 */
	private final ValueCell countSource;

	/**
	 * Mirrors desiredAssertionStatus, so the length checks run only when assertions are enabled
	 * for this class. Otherwise a shorter names array fails with ArrayIndexOutOfBoundsException in
	 * the column loops.
	 */
	private static boolean assertionsDisabled;

	static {
		assertionsDisabled = !ResultsTablePanel.class.desiredAssertionStatus();
	}

	/**
	 * Construct the tables, the table model and its columns.
	 */
	public ResultsTablePanel(final Scope scope, final ValueCell countSource1,
			final Table table,
			final ValueCell publisher1,
			final Checkable[] switchColumns, final String[] switchNames,
			final Checkable[] columns1,
			final String[] columnNames, final Checkable[] extras1) {
		countSource = countSource1;

		if (!assertionsDisabled && switchColumns.length != switchNames.length) {
			throw new AssertionError("Error diff columns array and column names array sizes do not match "
					+ switchColumns.length + " != " + switchNames.length);
		}

		if (!assertionsDisabled && columns1.length != columnNames.length) {
			throw new AssertionError("Error columns array and column names array sizes do not match "
					+ columns1.length + " == " + columnNames.length);
		}

		// diffs and totals come from static maps keyed by scope.getFramework() through
		// cachedSubject. selection uses a third map, with a publisher starting at
		// DisplayFlags.box(false).
		diffs = cachedSubject(scope, panelCache);
		totals = cachedSubject(scope, rowCache);

		selection = (CompositePublisher2) CollectionUtils.putIfAbsent(
				sourceCache, scope.getFramework(), new CompositePublisher2(
						DisplayFlags.box(false)));

		columns_ = switchColumns;

		headerSource = table;

		// diffSource exposes the diff subject through the switch columns only. columnSource
		// exposes totals through the switch columns followed by the regular columns.
		diffSource = RowSource2.create(diffs, columns_);
		columnSource = RowSource2.create(totals, NamedColumn
				.concat(columns_, columns1));

		rowSource = new CombinedTable(new RowDifferenceTable(true,
				headerSource, diffSource, columns_, NamedColumn.concat(extras1,
						columns1), selection));

		final ValueCell orSource = ContextFactory.buildOr(scope);

		final ValueCell slotsSource = SlotProtectionManager.getSlots(scope);

		final ValueCell rowFilter = OperationNode.of(new CachedSetOperation(this,
				orSource, slotsSource), orSource, slotsSource);

		// The chooser gets three candidates: columnSource behind
		// FilteredCollectionAppender.ifNonNegative, and columnSource and rowSource each filtered
		// by rowFilter.
		final TableChooser columnSource2 = new TableChooser(
				FilteredCollectionAppender.ifNonNegative(columnSource),
				FilteredTable.filterByPredicate(columnSource, rowFilter),
				FilteredTable.filterByPredicate(rowSource, rowFilter));

		// Construct table model.
		tableModel = new ResultGrid(columnSource2);

		// Define columns.
		for (int i = 0; i < columns1.length; ++i) {
			// Regular columns are added before the switch columns, each with 2 as its last
			// ConfigurableTable argument.
			final ConfigurableTable column = new ConfigurableTable(
					columnNames[i], columns1[i], false,
					ConfigurableTable.rowHeightFor(columns1[i]),
					2);
			tableModel.addColumn(column);
		}

		for (int i = 0; i < switchColumns.length; ++i) {
			// Only the revertive switch count column goes through addColumnWithSource, tied to
			// countSource1. The other switch columns are plain columns, and all switch columns
			// take 4 as the last argument.
			if (SwitchSensorModel.revertiveSwitchCount
					.equals(switchColumns[i])) {
				final ConfigurableTable column = new ConfigurableTable(
						switchNames[i],
						switchColumns[i],
						false,
						ConfigurableTable
								.rowHeightFor(switchColumns[i]),
						4);
				tableModel.addColumnWithSource(column, 0, countSource1);
			} else {
				final ConfigurableTable column = new ConfigurableTable(
						switchNames[i],
						switchColumns[i],
						false,
						ConfigurableTable
								.rowHeightFor(switchColumns[i]),
						4);
				tableModel.addColumn(column);
			}
		}

		for (int i = 0; i < extras1.length; ++i) {
			tableModel.addModelColumn(extras1[i]);
		}

		// The header and row sources are attached to the grid's editor component with a callback
		// that does nothing.
		bindings_.attachAll(new Subscribable[] {
						headerSource,
						rowSource,
                },
				tableModel.getEditorComponent(),
				new NoopCallback());
	}

	/**
	 * Return a source combining the diff and total subjects.
	 */
	private ValueCell combinedSource() {
		// Each call builds a new OperationNode with BothPanelsEmptyCheck over diffs and totals, so
		// the add and delete buttons get separate nodes.
		return new OperationNode(new BothPanelsEmptyCheck(this), diffs,
				totals);
	}

	/**
	 * Construct the button panel.
	 */
	public final JPanel buildPanel() {
		final JPanel panel = new JPanel(new FormLayout());

		final IconButton button1 = new IconButton(Strings.addText, '\0');
		button1.getButton().setPreferredSize(new Dimension(75, 25));

		final IconButton button2 = new IconButton(Strings.deleteText, '\0');
		button2.getButton().setPreferredSize(new Dimension(75, 25));

		final IconButton button3 = new IconButton(Strings.editText, '\0');
		button3.getButton().setPreferredSize(new Dimension(75, 25));

		// The add button follows combinedSource, the delete button its negation, and the edit
		// button a MixedPanelsCheck over the same two subjects. All three buttons share the 75 by
		// 25 preferred size.
		button1.bindSourceTo(new EmptyRowsLoader(this), combinedSource());

		button2.bindSourceTo(new SingleRefreshTask(this), NegationOperator
				.negate(combinedSource()));

		button3.bindSourceTo(new RefreshTask3(this), new OperationNode(
				new MixedPanelsCheck(this), this.diffs, this.totals));

		panel.add(button1.getEditorComponent(), new LayoutSpec(0, 0, 1, 1, 0.5,
				0.0, 18, 2,
				new Insets(6, 6, 6, 6), 0, 0));

		panel.add(button2.getEditorComponent(), new LayoutSpec(0, 1, 1, 1, 0.5,
				0.0, 18, 2,
				new Insets(6, 6, 6, 6), 0, 0));

		panel.add(button3.getEditorComponent(), new LayoutSpec(0, 2, 1, 1, 0.5,
				0.0, 18, 2,
				new Insets(6, 6, 6, 6), 0, 0));

		panel.add(new EmptyPanel(), new LayoutSpec(0, 3, 1, 1, 0.0, 1.0,
				18, 3,
				new Insets(0, 0, 0, 0), 0, 0));
		return panel;
	}

	/**
	 * Construct a single content panel. Manage caching using the framework.
	 * 
	 * @param scope
	 * @param map
	 */
	private static CompositePublisher2 cachedSubject(
			final Scope scope, final Map map) {
		// A new publisher over an empty RowsResult list is built on every call and offered to
		// CollectionUtils.putIfAbsent under the framework key. The returned value is cast back to
		// CompositePublisher2.
		return (CompositePublisher2) CollectionUtils
				.putIfAbsent(map, scope.getFramework(),
						new CompositePublisher2(new RowsResult(new ArrayList())));
	}

	/**
	 * @return the tableModel
	 */
	public final ResultGrid getTable() {
		return tableModel;
	}

	/**
	 * Decode record data and build rows.
	 * 
	 * @param table
	 * @param columns
	 * @param group
	 * @param objectDef
	 * @param valuesTable
	 * @param recordCount
	 */
	public static List buildRows(final Table table, final Checkable[] columns,
			final SensorGroup group, final ObjectDef objectDef,
			final Table valuesTable, final int recordCount) {
		final List rows = new ArrayList();
		final SensorGroup[] groups = new SensorGroup[] { group };

		// At most recordCount rows are read, and never more than the table holds; recordCount 10
		// with 4 table rows reads rows 0 to 3.
		for (int i = 0; i < Math.min(recordCount, table.size2()); ++i) {
			final ByteArrayKey buffer = (ByteArrayKey) table
					.getValue(i, objectDef);

			final byte[] data = buffer.getBytes();

			final SensorField[] fields = SensorField.collectFields(groups);
			final Map values = new HashMap();

			final Decimal index = (Decimal) valuesTable.getValue(i,
					NcmMappings.idColumn);

			// The id is stored before the empty-data check, so a skipped record's map is simply
			// discarded.
			values.put(NcmMappings.idColumn, index);

			// Records without data produce no row.
			if (data.length == 0) {
				continue;
			}

			// Leading 8 byte value, divided by 1000000.
			values.put(columns[0], decodeValue(data, group.getSize(), 8, 1000000));

			// Decode values.
			for (int j = 0; j < fields.length; ++j) {
				final SensorField field = fields[j];

				// getIndex gives the field's byte offset and getFieldId is used as its byte
				// length. Field j goes to columns[j + 1], so columns needs one more entry than
				// there are fields.
				final int index2 = field.getIndex();
				final int size = field.getFieldId();

				final Decimal value = decodeValue(data, index2, size, 1);

				values.put(columns[j + 1], value);
			}

			rows.add(new RowValues(values));
		}

		return rows;
	}

	/**
	 * Decode a number.
	 * 
	 * @param data
	 * @param pos
	 * @param size
	 * @param scale
	 */
	private static Decimal decodeValue(final byte[] data, final int pos,
			final int size, final int scale) {
		// This check runs only with assertions enabled; without them, a short array makes
		// System.arraycopy throw IndexOutOfBoundsException.
		if (!assertionsDisabled && data.length < pos + size) {
			throw new AssertionError(data.length + " < " + (pos + size));
		}

		final byte[] storage = new byte[size];
		System.arraycopy(data, pos, storage, 0, size);

		final long result;

		// Eight bytes are read as a signed big-endian number through BigInteger and then divided
		// by scale with integer division. For example, 5,500,000 with scale 1,000,000 gives 5; a
		// first byte of 0x80 or more gives a negative value.
		if (size == 8) {
			final BigInteger bi = new BigInteger(storage);
			result = bi.longValue() / scale;
		} else {
			// Other sizes go through BinaryCodec.decodeUnsignedInt, followed by the same integer
			// division by scale.
			result = BinaryCodec.decodeUnsignedInt(storage) / scale;
		}

		final Decimal decimal = new Decimal(result);
		return decimal;
	}
}
