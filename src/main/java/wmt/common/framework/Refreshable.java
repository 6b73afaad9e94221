package wmt.common.framework;

/**
 * Implemented by things that can be asked to reload their state.
 */
public interface Refreshable {
    public void refresh();
}
