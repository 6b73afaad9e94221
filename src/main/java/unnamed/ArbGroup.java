package unnamed;

import java.util.List;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 * A group of performance data columns that is started, stopped and watched as one source; its
 * subscribers hear when the group's state changes.
 */
public interface ArbGroup extends Subscribable {
    String getName();

    /** The columns (ColumnSpec2) of the group. */
    List getColumns();

    ValueCell getCell(ColumnSpec2 column);

    ColorProvider getAccessor(ColumnSpec2 column);

    /** Tells of a change in any of the group's values. */
    Subscribable getKey();

    void start();

    void stop();

    void refresh();

    boolean isStarted();

    boolean isLoaded();

    boolean isActive();

    boolean isComplete();

    boolean hasWarning();
}
