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
}
