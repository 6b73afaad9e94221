package unnamed;

/**
 * Creates the {@link portal.publishers.ValueCell}s that compute the result
 * rows.
 */
public final class ResultSource {
    private static final ResultFactory CACHE = new ResultFactory();
    private static final DisplayMapFactory loader = new DisplayMapFactory(
            new EmptyCollectionRule(), CACHE);

    /**
     * @param fk
     *            contains configuration data
     * @return a {@link portal.publishers.ValueCell} that computes the result rows
     */
    public static portal.publishers.ValueCell load(Scope fk) {
        final portal.publishers.ValueCell keyMap = loader.getDisplayMap(fk);
        final portal.publishers.OperationNode mapWithIndex = new portal.publishers.OperationNode(keyMap,
                new KeySetListPublisher(keyMap));
        return new portal.publishers.OperationNode(
                new EntryAppender(mapWithIndex), mapWithIndex);
    }
}
