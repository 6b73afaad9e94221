package unnamed;

/**
 * Writes the value chosen in the dialog into the table cell, on the event thread.
 */
final class ValueSetter implements Runnable {
    private final NewRowCallback owner;
    private final TableCell cell;
    private final Object value;

    ValueSetter(NewRowCallback owner, TableCell cell, Object value) {
        this.owner = owner;
        this.cell = cell;
        this.value = value;
    }

    public final void run() {
        cell.setValue(value);
    }
}
