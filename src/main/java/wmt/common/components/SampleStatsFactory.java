package wmt.common.components;

import portal.publishers.Table;

import unnamed.Decimal;

import syviza.definition.ObjectDef;

/**
 * Builds SampleStats from one table row. Columns 3 to 10 hold the numbers, column 9 is the
 * average, and columns 1 and 2 are booleans that are inverted.
 */
final class SampleStatsFactory implements ItemFactory {

    public final Combinable create(Table table, int rowIndex, ObjectDef[] items) {
        return new SampleStats(((Decimal) (table.getValue(rowIndex, items[3]))).intValue(),
                ((Decimal) (table.getValue(rowIndex, items[4]))).intValue(),
                ((Decimal) (table.getValue(rowIndex, items[5]))).intValue(),
                ((Decimal) (table.getValue(rowIndex, items[6]))).intValue(),
                ((Decimal) (table.getValue(rowIndex, items[7]))).intValue(),
                ((Decimal) (table.getValue(rowIndex, items[8]))).intValue(),
                ((Decimal) (table.getValue(rowIndex, items[9]))).doubleValue(),
                ((Decimal) (table.getValue(rowIndex, items[10]))).intValue(),
                !((Boolean) (table.getValue(rowIndex, items[1]))).booleanValue(),
                !((Boolean) (table.getValue(rowIndex, items[2]))).booleanValue());
    }
}
