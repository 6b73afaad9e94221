package unnamed;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Holds the tree model of the scope shown beside the details: its root names the current scope.
 * Without a scope the root is empty. Every view made from it shows the same model.
 */
public final class TreeModelHolder
{
  private final DefaultTreeModel model = new DefaultTreeModel(new DefaultMutableTreeNode(""));

  public TreeModelHolder()
  {
  }

  public final JComponent createView()
  {
    JTree tree = new JTree(model);
    tree.setRootVisible(true);
    return tree;
  }

  public final void setScope(Scope scope)
  {
    model.setRoot(new DefaultMutableTreeNode(scope == null ? "" : scope.getName()));
  }
}
