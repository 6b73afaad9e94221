/*
 * Builds a result grid over row snapshots: primaryRows and secondaryRows hold snapshots that back
 * the left and right column tables, and the data source is a RowDifferenceTable over the live rows
 * and the left table, optionally filtered. reset refreshes the primary snapshot from the live
 * rows, close copies the data source into the secondary snapshot, and open runs a DefaultRowsTask
 * over the grid's component. The static helpers create a source table for a scope and decode raw
 * row bytes into Decimal column values.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTables;
import portal.publishers.NoopCallback;
import portal.publishers.Operations;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.RowSource2;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.sensormodels.FieldGroup;
import wmt.common.sensormodels.FieldLayout;
import syviza.definition.ObjectDef;

public final class TableBuilder implements Lifecycle
{
  private ResultGrid rowPanel;

  private Checkable[] columns;

  private Table dataSource;

  private Table leftColumn;

  private Table rightColumn;

  /**
   * Both snapshots start as empty row lists; reset reads secondaryRows as a RowsResult, so its
   * value must keep that type.
   */
  final CompositePublisher2 primaryRows = new CompositePublisher2(new RowsResult(new ArrayList()));

  final CompositePublisher2 secondaryRows = new CompositePublisher2(new RowsResult(new ArrayList()));

  final Table rows;

  private final WidgetUpdateHelper widgetGroup = new WidgetUpdateHelper();

  public TableBuilder(Table rows, ValueCell condition,
                      Checkable[] differences, String[] differenceNames,
                      Checkable[] leadingColumns, String[] leadingColumnNames,
                      Checkable[] trailingColumns)
  {
    // The asserts check that each column array lines up index by index with its names; they run
    // only with assertions enabled.
    assert differences.length == differenceNames.length :

        "Error diff columns array and column names array sizes do not match " +
        differences.length + " != " + differenceNames.length;

    assert leadingColumns.length == leadingColumnNames.length :

        "Error columns array and column names array sizes do not match " +
        leadingColumns.length + " == " + leadingColumnNames.length;

    this.columns = differences;
    this.rows = rows;

    leftColumn = RowSource2.create(primaryRows, columns);
    rightColumn = RowSource2.create(secondaryRows, columns);

    // The difference table gets the trailing columns followed by the leading ones.
    dataSource = new CombinedTable(new RowDifferenceTable(true, this.rows, leftColumn,
                                                          columns,
                                                          NamedColumn.concat(trailingColumns,
                                                                              leadingColumns),
                                                          null));

    // A null condition leaves the data source unfiltered.
    if (condition != null) {
      dataSource = FilteredTables.filterByPredicate(dataSource, condition);
    }

    rowPanel = new ResultGrid(new TableChooser(
        FilteredCollectionAppender.ifNonNegative(rightColumn),
        rightColumn, dataSource));

    // Leading columns appear first in the grid, then the difference columns; trailing columns get
    // no grid column and are only registered as selection listeners.
    for (int cc = 0; cc < leadingColumns.length; ++cc) {
      rowPanel.addColumn(new ConfigurableTable(leadingColumnNames[cc],
                                               leadingColumns[cc], false,
                                               ConfigurableTable.rowHeightFor
                                               (leadingColumns[cc]),
                                               2));
    }

    for (int cc = 0; cc < differences.length; ++cc) {
      rowPanel.addColumn(new ConfigurableTable(differenceNames[cc],
                                               differences[cc], false,
                                               ConfigurableTable.rowHeightFor
                                               (differences[cc]),
                                               4));
    }

    for (int cc = 0; cc < trailingColumns.length; ++cc) {
      rowPanel.addSelectionListener(trailingColumns[cc]);
    }

    // Ties updates of the live rows and of the data source to the grid's editor component.
    widgetGroup.attachAll(new Subscribable[] {this.rows, dataSource},
                          rowPanel.getEditorComponent(), new
                          NoopCallback());
  }

  public void open()
  {
    Operations.showOverComponent(rowPanel.getEditorComponent(),
                                 new DefaultRowsTask(this), false);
  }

  public void close()
  {
    secondaryRows.setValueOrClear(new RowsResult(RowValues.rowsOf(dataSource)));
  }

  public void reset()
  {
    primaryRows.setValueOrClear(new RowsResult(RowValues.rowsOf(rows)));

    // The secondary snapshot is refreshed only while it holds rows, as it does after close has
    // seen a non-empty data source; while it is empty it stays empty.
    if (!((RowsResult) secondaryRows.peekValue()).getRows().isEmpty()) {
      secondaryRows.setValueOrClear(new RowsResult(RowValues.rowsOf(dataSource)));
    }
  }

  public static Table createSource(Scope scope, ObjectDef tableDef,
                                   Checkable[] columns,
                                   FieldGroup enclosingField, boolean includeRows)
  {
    ExtendedRows rows = scope.tableAt(3000, new ObjectDef[] {tableDef});

    // Wrapped in a CombinedTable, like the data source in the constructor.
    return new CombinedTable(new ColumnSourceProvider(columns, scope, rows, enclosingField,
        tableDef,
        includeRows));
  }

  static Decimal readScaledValue(byte[] rowData, int i,
                                 int length, int scaleFactor)
  {
    // The slice must fit inside the array; without assertions, an overrun surfaces as an exception
    // from arraycopy.
    assert rowData.length >= i + length :

        rowData.length + " < " + (i + length);

    byte[] valueBytes = new byte[length];
    System.arraycopy(rowData, i, valueBytes, 0, length);

    Decimal scaledValue;

    // Eight bytes are read as a signed big-endian two's-complement number, and other lengths go
    // through decodeUnsignedInt. Division is integer and truncates toward zero: eight bytes
    // holding 2,500,000 with a scale of 1,000,000 give 2.
    if (length == 8) {
      BigInteger bigInteger = new BigInteger(valueBytes);
      scaledValue = new Decimal(bigInteger.longValue() / scaleFactor);
    }
    else {
      scaledValue = new Decimal(BinaryCodec.
                                decodeUnsignedInt(valueBytes) / scaleFactor);
    }

    return scaledValue;
  }

  public JComponent getComponent()
  {
    return rowPanel.getEditorComponent();
  }

  /**
   * Has no child items; each call returns a new empty list.
   */
  public List getChildren()
  {
    return new ArrayList();
  }

  public ResultGrid getPanel()
  {
    return rowPanel;
  }

  // Decodes the raw field bytes of each non-empty row into column values.
  static List readRows(Scope scope, Table valueTable, Checkable[] columns,
                       FieldGroup fieldGroup, ObjectDef tableDef, Table keyTable,
                       boolean includeTimestamp)
  {
    // One RowValues is produced for each row whose bytes are non-empty; rows with no bytes are
    // skipped entirely, key included, so the result can be shorter than the table.
    List list = new ArrayList();
    FieldGroup[] groups = {fieldGroup};

    for (int row = 0; row < valueTable.getRowCount(); ++row) {
      byte[] rowData = ((ByteArrayKey) valueTable.getValue(row, tableDef)).getBytes();
      // Field layouts come from the single field group and are recomputed for every row; layout cc
      // fills column cc, read at the layout's index with getFieldId() as the byte length and no
      // scaling.
      wmt.common.sensormodels.FieldInfo[] layouts = wmt.common.sensormodels.FieldInfo.collectFields(groups);
      Map values = new HashMap();
      // Keys come from the separate key table at the same row position, so the two tables must be
      // row-aligned.
      values.put(Table.KEY_COLUMN, keyTable.getValue(row, Table.KEY_COLUMN));

      if (rowData.length != 0) {
        for (int cc = 0; cc < layouts.length; ++cc) {
          wmt.common.sensormodels.FieldInfo layout = layouts[cc];
          Decimal value = readScaledValue(rowData, layout.getIndex(), layout.getFieldId(), 1);
          values.put(columns[cc], value);
        }

        // The timestamp is the eight bytes just past the field group's size, scaled down by
        // 1,000,000 and stored in the last column.
        if (includeTimestamp) {
          values.put(columns[columns.length - 1],
                     readScaledValue(rowData, fieldGroup.getSize(), 8, 1000000));
        }

        list.add(new RowValues(values));
      }
    }

    return list;
  }
}
