/*
 * Chooses one row of dataTable by the index held in indexSource and turns that row's
 * ETHERNET_STATISTICS bytes into nine label/value rows in fixed order, using
 * EthernetConfigPanel2.parseStatus. getItems lists the three cells that getRows2 reads.
 */
package portal.diagnostics.dac;

import java.util.ArrayList;
import java.util.List;

import portal.config.ethernet.erps.EthernetConfigPanel2;
import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.LabelFormatter;
import unnamed.Strings;

import wmt.common.framework.Statistics;

import syviza.definition.MibDefinitions;

/**
 * Name/value rows for the ethernet statistics of the selected table row.
 */
public final class EthernetStatisticsTable implements TableDefinition {

    /**
     * Column keys shared by every instance; addRow fills both of them for each statistic.
     */
    protected static final Checkable nameColumn = new NamedColumn(false);
    protected static final Checkable valueColumn = new NamedColumn(false);

    private final ValueCell indexSource;
    private final Table dataTable;
    private final ValueCell disabledFlag;

    public EthernetStatisticsTable(ValueCell indexSource, Table dataTable, ValueCell disabledFlag) {
        this.indexSource = indexSource;
        this.dataTable = dataTable;
        this.disabledFlag = disabledFlag;
    }

    public Checkable[] getColumns2() {
        return new Checkable[] { nameColumn, valueColumn };
    }

    public Integer getSize2() {
        return null;
    }

    public List filterRows(List rows) {
        return null;
    }

    public List getRows2() {
        // An index below zero, or at or past the table size, yields an empty list.
        int index = ((Decimal) indexSource.getValue()).intValue();
        List l = new ArrayList();
        if (index >= dataTable.size2() || index < 0) {
            return l;
        }
        byte[] rawStats = ((ByteArrayKey) dataTable.getValue(index, MibDefinitions.ETHERNET_STATISTICS)).getBytes();
        Statistics stats = EthernetConfigPanel2.parseStatus(rawStats);
        // When disabledFlag holds true, a zeroed buffer of the same length is parsed instead. The
        // labels stay, but the values no longer come from the row's bytes.
        if (((Boolean) disabledFlag.getValue()).booleanValue()) {
            stats = EthernetConfigPanel2.parseStatus(new byte[rawStats.length]);
        }
        addRow(l, Strings.PEAK_BYTES_LABEL, stats.formatPeakBytes());
        addRow(l, Strings.PENDING_LABEL, stats.formatPending());
        addRow(l, Strings.BYTES_LABEL, stats.formatBytes());
        addRow(l, Strings.COUNT_LABEL, stats.formatCount());
        addRow(l, Strings.AVERAGE_LABEL, stats.formatAverage());
        addRow(l, Strings.TOTAL_LABEL, stats.formatTotal());
        addRow(l, Strings.TOTAL_TIME_LABEL, stats.formatTotalTime());
        addRow(l, Strings.ERRORS_LABEL, stats.formatErrors());
        addRow(l, Strings.ERROR_TIME_LABEL, stats.formatErrorTime());
        return l;
    }

    private static void addRow(List l, LabelFormatter nameFormatter, String value) {
        ValueRow row = new ValueRow();
        // Labels are formatted with no arguments.
        row.setValue(nameColumn, nameFormatter.format(new String[0]));
        row.setValue(valueColumn, value);
        l.add(new RowValues(row));
    }

    public Subscribable[] getItems() {
        return new Subscribable[] { indexSource, dataTable, disabledFlag };
    }

}
