package portal.publishers;

/**
 * Holds one row, or none, as the value of a cell: a holder of no row is still a value, so setting
 * it clears a row held before.
 */
public final class RowHolder {
    private final Row row;

    public RowHolder(Row row) {
        this.row = row;
    }

    public final Row get() {
        return row;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof RowHolder)) {
            return false;
        }
        Row other = ((RowHolder) o).row;
        return row == null ? other == null : row.equals(other);
    }

    public final int hashCode() {
        return row == null ? 0 : row.hashCode();
    }

    public final String toString() {
        return String.valueOf(row);
    }
}
