package unnamed;

/**
 * A model with one input cell and output cells found by tag; when the input changes, the outputs
 * are brought back within what the input allows.
 */
public interface DataSource {
    public portal.publishers.ValueCell getInput();

    public portal.publishers.Subscribable[] getOutputs();

    public portal.publishers.Stateful getOutput(PlaceholderTag tag);

    public void inputChanged(Object tag);

    public ObserverList getDependencies(Object tag);

    /**
     * The output for the tag, under the name some callers use.
     */
    public default Object getValue(PlaceholderTag tag) {
        return getOutput(tag);
    }
}
