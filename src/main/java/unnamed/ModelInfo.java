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
}
