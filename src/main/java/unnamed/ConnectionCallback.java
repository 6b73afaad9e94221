package unnamed;

import javax.swing.JComponent;

/**
 * Receives the results of connecting two connectables in a circuit view: the chosen value, the
 * check of whether two connectables are linked, and the request to show the connection dialog.
 */
public interface ConnectionCallback {
    void handleValue(Object value);

    boolean areLinked(BundleConnectable first, BundleConnectable second);

    void showConnectionDialog(JComponent component, BundleConnectable first, BundleConnectable second, int direction);

    /** Whether a drag from the first connectable to the second can connect them (areLinked). */
    default boolean isCompatible(BundleConnectable first, BundleConnectable second) {
        return areLinked(first, second);
    }

    /** Connects the two connectables: shows the connection dialog over the component. */
    default void connectPair(JComponent component, BundleConnectable first, BundleConnectable second, int direction) {
        showConnectionDialog(component, first, second, direction);
    }
}
