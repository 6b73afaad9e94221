package unnamed;

import portal.publishers.ValueCell;

/**
 * Read access to a model's root, value, label and state sources, title, size and flags.
 */
public abstract interface ModelInfo {
    public abstract ShelfSlot getRoot();

    public abstract ValueCell getValueSource();

    public abstract boolean isEnabled();

    public abstract ValueCell getLabelSource();

    public abstract boolean isVisible();

    public abstract ValueCell getStateSource();

    public abstract String getTitle();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * The direction of the model's connectors (ConnectorRenderer bends a connector between two
     * panels of one column to the side it leaves from): out for an active root, whose connectors
     * leave from the panel's left edge (see ConnectorPanel.getLocation), in for any other, whose
     * connectors leave from the right edge.
     */
    public default Direction getMapping() {
        return getRoot().isEnabled() ? Direction.out : Direction.in;
    }
}
