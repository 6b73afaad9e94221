package portal.publishers;

import portal.publishers.MutableTable;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.Sized;
import syviza.definition.ObjectDef;

/**
 * Updates the content of a published descriptor scalar from the published
 * content of a table column.
 */
public class PublisherUpdater implements Refreshable2 {
    private PublishedTableScalar context;

    /**
     * Creates a PublisherUpdater with the given context.
     *
     * @param context the context for this updater
     */
    PublisherUpdater(PublishedTableScalar context) {
        this.context = context;
    }

    /**
     * Updates the content of the scalar this publisher updater is
     * updating.
     */
    public final void refresh() {
        Object value = null;

        // Reads the column only from a settled table; an unsettled table clears the scalar.
        if (this.context.table.isSettled()) {
            value = this.context.table.getValue2(this.context.column);
        }

        if (value == null) {
            if (
                !this.context.binding.isSettled() &&
                    this.context.table.isSettled()) {
                // Refreshes the binding only when the table is settled but the value is missing.
                this.context.binding.refresh();
            }

            this.context.binding.clearValue();
        }
        else {
            this.context.binding.setValue(value);
        }
    }

        public PublisherUpdater() {
        }

        /**
         * Returns an iterable view over the given table.
         *
         * @param table the table to view
         */
        public static Sized createView(Table table) {
            return new TableIterable(table);
        }

        /**
         * Swaps the values of the given column and object in the given table
         * within one transaction scope.
         *
         * @param table the table holding the values
         * @param column1Id the first column identifier
         * @param column2ID the second column identifier
         */
        public static void swapValues(MutableTable table, Checkable column1Id,
            ObjectDef column2ID) {
            // Both writes fall in one transaction scope, ended even if a write throws.
            PublisherTransactionManager.beginScope();

            try {
                // The old value is saved before the first write overwrites it.
                Object value = table.getValue2(column1Id);

                table.set(column1Id, table.getValueFor(column2ID));
                table.setValueFor(column2ID, value);
            } finally {
                PublisherTransactionManager.endScope();
            }
        }

        /**
         * Returns an aggregate ValueCell over the values of the given
         * <code>columns</code> of the given <code>table</code>.
         *
         * @param table the table from which to fetch and update values
         * @param columns the columns from which to fetch and update values
         */
        public static ValueCell createAggregate(MutableTable table,
            Checkable... columns) {
            Checkable[] columnInstances = columns;

            ColumnValuesOperation operation = new ColumnValuesOperation(
                    columnInstances, table);

            return OperationNode.of(operation, table);
        }
    }
