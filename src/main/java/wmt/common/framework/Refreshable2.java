/*
 * Anything that can be asked to refresh itself through refresh.
 */
package wmt.common.framework;

public interface Refreshable2 {
    public abstract void refresh();
}
