/*
 * Looks up rotation table entries by mapping mode and transmission rate, and returns them as
 * strings through 1-based row and column indexes. Only klm with E1 and klm with DS1 have their own
 * tables. Any other pair falls back to an empty table, which the constructor fills with the three
 * row patterns from initRow0 to initRow2.
 */
package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.Pair;
import syviza.definition.MuxVirtualMappingMode;

public final class SlotTable {
    private final RotationTable emptyTable;
    private final RotationTable firstTable;
    private final RotationTable secondTable;
    private Map tables;

    public SlotTable() {
        emptyTable = new RotationTable(new int[0], new int[0]);
        firstTable = new RotationTable(new int[] {
                21, 3, 1
            }, new int[] {
                3, 7, 3
            });
        secondTable = new RotationTable(new int[] {
                28, 4, 1
            }, new int[] {
                3, 7, 4
            });
        tables = new HashMap();
        // Only the fallback table is filled here; the two klm tables are not touched.
        initRow0(emptyTable);
        initRow1(emptyTable);
        initRow2(emptyTable);
        tables.put(Pair.create(MuxVirtualMappingMode.klm, TransmissionRate.E1), firstTable);
        tables.put(Pair.create(MuxVirtualMappingMode.klm, TransmissionRate.DS1), secondTable);
    }

    private static void initRow0(RotationTable table) {
        int index = 0;
        // Writes 84 entries cycling 1, 2, 3, so entry n holds n mod 3 plus 1.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 7; j++) {
                for (int k = 0; k < 3; k++)
                    table.table[0][index++] = k + 1;
            }
        }
    }

    private static void initRow1(RotationTable table) {
        int index = 0;
        for (int i = 0; i < 4; i++) {
            // Writes 1 to 7, each three times in a row, and repeats that run four times.
            for (int j = 0; j < 7; j++) {
                for (int k = 0; k < 3; k++)
                    table.table[1][index++] = j + 1;
            }
        }
    }

    private static void initRow2(RotationTable table) {
        int index = 0;
        for (int i = 0; i < 4; i++) {
            // Writes 1 to 4, each 21 times in a row, 84 entries in all.
            for (int j = 0; j < 21; j++)
                table.table[2][index++] = i + 1;
        }
    }

    public final int getColumnCount(MuxVirtualMappingMode mapping, TransmissionRate rate) {
        RotationTable rotation = (RotationTable)tables.get(Pair.create(mapping, rate));
        if (rotation == null)
            rotation = emptyTable;
        // The length of the first row bounds the row argument of getValue.
        return rotation.table[0].length;
    }

    public final String getValue(int row, int column, MuxVirtualMappingMode mapping, TransmissionRate rate) {
        RotationTable rotation = (RotationTable)tables.get(Pair.create(mapping, rate));
        if (rotation == null)
            rotation = emptyTable;
        // Column 1 to 3 selects a table row, and row selects a 1-based position in it. For
        // example, getValue(5, 1, ...) on the fallback table reads entry 4 of the first row, which
        // is 2. Column 0 or 4 throws IllegalArgumentException, and a row out of range throws
        // ArrayIndexOutOfBoundsException.
        if (column > 0 && column < 4)
            return String.valueOf(rotation.table[column - 1][row - 1]);
        else
            throw new IllegalArgumentException();
    }
}
