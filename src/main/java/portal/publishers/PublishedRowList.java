package portal.publishers;

/**
 * The rows of a table that the terminal publishes: the first ones, as many as the count cell
 * holds.
 */
public final class PublishedRowList extends CombinedTable {

    public PublishedRowList(Table source, ValueCell count) {
        super(new CountedRowSource(source, count));
    }
}
