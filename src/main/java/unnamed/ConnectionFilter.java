package unnamed;

/**
 * A filter that accepts entries of other contexts, and entries of the given context with a non-zero value
 * in either column.
 */
final class ConnectionFilter implements ObjectFilter {
    private ColumnSpec context;

    ConnectionFilter(ConfigPanel2 panel, ColumnSpec context) {
        this.context = context;
    }

    /**
     * Entries of other contexts always pass; entries of this context pass only if the rd or
     * sortable column is non-zero.
     */
    public final boolean applies(Object obj) {
        PublisherContext key = (PublisherContext) obj;

        if (key.getContext() != context)
            return true;
        else if (((Decimal) key.getPublisher().get(ConfigPanel2.rdColumn)).intValue() != 0 ||
                ((Decimal) key.getPublisher().get(ConfigPanel2.sortableColumn)).intValue() != 0)
            return true;

        return false;
    }
}
