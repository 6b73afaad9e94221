/*
 * Provides a debug inspector built around one shared, read-only JTree. showInspector keeps one
 * PanelFactory per component and passes it the given Stateful items, but does nothing unless the
 * AppPrefs switch is enabled. showDialog builds a non-modal dialog holding the tree on its first
 * call and afterwards only shows it again.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import portal.publishers.Stateful;
import portal.ui.widgets.ComponentHolder;
import wmt.common.app.AppPrefs;

/**
 * This class shows a tree inspector for registered components.
 */
public final class TreeDebugWindow
{
    /**
     * Maps each inspected component to its PanelFactory. Keys are held weakly.
     */
    private static Map cache = new WeakHashMap();

    /**
     * The tree that shows the source information.
     */
    private static JTree tree;

    /**
     * The dialog containing the tree.
     */
    private static JDialog dialog;

    static
    {
        tree = new JTree();

        tree.setShowsRootHandles(false);

        tree.setEditable(false);

        tree.setModel(TreeDumper.createTreeModel(""));

        tree.setCellRenderer(new DetailedTreeCellRenderer());
    }

    public static void showTreeFor(ComponentHolder runable,
        Stateful owner)
    {
        TreeDebugWindow.showInspector(
            runable.getEditorComponent(),
            owner);
    }

    public static void showInspector(JComponent owner,
        Stateful... values)
    {
        if (!AppPrefs.isSwitchEnabled())
        {
            return;
        }

        // Reuses the factory already made for this component, so repeated calls for the same
        // component pass their items to one factory.
        PanelFactory reference = (PanelFactory)cache.get(owner);

        if (reference == null)
        {
            reference = new PanelFactory(tree, owner);

            cache.put(owner, reference);
        }
        reference.setItems(values);
    }

    /**
     * Shows the dialog.
     */
    public static void showDialog()
    {
        if (dialog == null)
        {
            dialog = new JDialog(MainFrame.getMainFrame(), false);
            dialog.setSize(500, 600);

            // Aligns the dialog's right edge with the screen's right edge. For example, on a
            // 1920-pixel-wide screen the 500-pixel dialog is placed at x = 1420, y = 0.
            dialog.setLocation(Toolkit.getDefaultToolkit().getScreenSize().width -
                dialog.getWidth(), 0);

            JPanel eastPanel = new JPanel(new BorderLayout());
            // The tree fills only the north part of the panel, and the scroll pane wraps the whole
            // panel.
            eastPanel.add(tree, BorderLayout.NORTH);

            dialog.getContentPane().add(new JScrollPane(eastPanel),
                BorderLayout.CENTER);
        }
        dialog.setVisible(true);
    }
}
