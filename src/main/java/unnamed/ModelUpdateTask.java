package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;

/**
 * Defers writing the row values back into the table (RowValues.pushTo) with the publisher, row values and index captured at
 * construction.
 */
final class ModelUpdateTask implements Runnable {
    private ChoosableTable publisher;
    private RowValues source;
    private int index;
    ModelUpdateTask(final ChoosableTable publisher, final RowValues source, final int index) {
        this.publisher = publisher;
        this.source = source;
        this.index = index;
    }

    public final void run() {
        source.pushTo(publisher, index);
    }
}
