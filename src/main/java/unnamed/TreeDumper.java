/*
 * Debug helper that prints a tree of nodes to standard output. appendNode builds HTML with one
 * line per node, indented by depth. Each line shows the node's text and description, and for
 * stateful nodes its value or status. It then recurses into the children of a DescribedNode.
 * printTree strips the markup to plain text before printing.
 */
package unnamed;

import java.io.PrintStream;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class TreeDumper {
	
	public static void printTree(Stateful root) {
        PrintStream out = System.out;
        StringBuffer buffer;
        (buffer = new StringBuffer()).append("<html>");
		appendNode(root, buffer, 0);
		// The markup is turned back into text: <br> becomes a newline, &nbsp; becomes a space and
		// all other tags are removed.
		buffer.append("</html>");
		// Turn the HTML markup back into plain text lines
		out.print(buffer.toString().replaceAll("<br>", "\n").replaceAll("&nbsp;", " ").replaceAll("<.*?>", ""));
	}
	
	public static TreeModel createTreeModel(Object root) {
        return new ObjectTreeModel(root);
    }
	
	private static void appendNode(Object node, StringBuffer buffer, int depth) {
		int index;
		// Depth 2 appends eight &nbsp; entities, which print as eight spaces.
		for (index = 0; index < depth; ++index) {
			buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		}
		if (node == null) {
			buffer.append("(null)<br>");
		}
		else if (node instanceof String) {
			// String nodes are printed as they are, with no description or status.
			buffer.append(node);
			buffer.append("<br>");
		}
		else {
			buffer.append(HexCodec.describe(node));
			if (node instanceof DescribedNode) {
                DescribedNode described;
				if ((described = (DescribedNode)node).getDescription() != null) {
					buffer.append(":");
					buffer.append(described.getDescription());
				}
				else {
					// A DescribedNode without a description still gets the colon.
					buffer.append(":");
				}
			}
			if (node instanceof Stateful) {
                Stateful stateful;
				if ((stateful = (Stateful)node).isSettled()) {
					if (stateful instanceof ValueCell) {
						buffer.append(" = <span style='color: #008080;'>");
						// getValue may throw. The failure is shown as ??? so one faulty cell does
						// not stop the dump.
						try {
							buffer.append(((ValueCell)stateful).getValue());
						}
						catch (Throwable e) {
							buffer.append("???");
						}
						buffer.append("</span>");
					}
					else {
						buffer.append("<span style='color: #008000;'> good");
						buffer.append("</span>");
					}
				}
				else if (stateful.hasListeners()) {
					buffer.append("<span style='color: #800000;'> not good");
					buffer.append("</span>");
				}
				else {
					buffer.append("<span style='color: #800000;'> no listeners");
					buffer.append("</span>");
				}
			}
			buffer.append("<br>");
		}
		if (node instanceof DescribedNode) {
            DescribedNode parent;
			Object[] children;
			// Null children end the recursion for this node.
			if ((children = (parent = (DescribedNode)node).getChildren()) == null) {
				return;
			}
			for (index = 0; index < children.length; ++index) {
				appendNode(children[index], buffer, depth + 1);
			}
		}
	}

	static {
		new JTree();
	}
}
