/*
 * Declares open, close and reset steps, plus access to child items.
 */
package unnamed;

import java.util.List;

public interface Lifecycle {
    public abstract void open();

    public abstract void close();

    public abstract void reset();

    public abstract List getChildren();
}
