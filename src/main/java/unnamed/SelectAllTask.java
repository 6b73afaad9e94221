package unnamed;

/**
 * Selects all the text of a text cell editor's field; run on the event thread after focus arrives.
 */
final class SelectAllTask implements Runnable {
    private final FocusSelectAdapter owner;

    SelectAllTask(FocusSelectAdapter owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.field.selectAll();
    }
}
