/*
 * A blank JPanel whose RootPaneListener install and uninstall hooks do nothing; the package
 * constructor delegates to a private one that ignores its byte.
 */
package wmt.common.gui.views;

import javax.swing.JPanel;
import javax.swing.JRootPane;

import unnamed.RootPaneListener;

final class EmptyPanel
extends JPanel
implements RootPaneListener {
    public final void install(JRootPane jRootPane) {
    }

    public final void uninstall() {
    }

    private EmptyPanel(byte by) {
    }

    EmptyPanel() {
        this((byte) 0);
    }
}
