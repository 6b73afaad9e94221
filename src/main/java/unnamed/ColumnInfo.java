package unnamed;

/**
 * The name of one column of an ObjectTableModel and whether its cells can be edited.
 */
final class ColumnInfo {
    String name;
    boolean editable;

    ColumnInfo() {
    }
}
