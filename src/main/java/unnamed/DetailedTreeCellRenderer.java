/*
 * Turns each tree node into display text and then hands it to Swing's default tree renderer. A
 * value is first unwrapped from Holder and then matched, in order, against null, arrays, described
 * children, maps, entries, lists and strings. Anything else becomes an HTML label with its short
 * name, an optional description and, for Stateful nodes, a coloured state.
 */
package unnamed;

import java.awt.Component;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class DetailedTreeCellRenderer extends DefaultTreeCellRenderer {
    public final Component getTreeCellRendererComponent(JTree tree,
                                                        Object obj,
                                                        boolean sel,
                                                        boolean expanded,
                                                        boolean leaf, int row,
                                                        boolean hasFocus) {
        // Unwrapping happens first, so a Holder around null shows as "(null)".
        if (obj instanceof Holder)
            obj = ((Holder) obj).value;
        if (obj == null)
            obj = "(null)";

        else if (obj.getClass().isArray()) {
            // Primitive arrays are left as they are, since they cannot be cast to Object[].
            if (!obj.getClass().getComponentType().isPrimitive())
                obj = ArrayUtils.objectArrayToString((Object[]) obj);
        } else if (obj instanceof DescribedChildren) {
            obj = ((DescribedChildren) obj).getDescription();
        }

        else if (obj instanceof Map) {

        } else if (obj instanceof Map.Entry) {
            // An entry with key 5 and value x is shown as "5 -> x". Maps, lists and strings pass
            // through unchanged.
            obj = (new StringBuffer()).append(
                    ((Map.Entry) obj).getKey())
                    .append(" -> ")
                    .append(((Map.Entry) obj).getValue())
                    .toString();
        } else if ((obj instanceof List) || (obj instanceof String)) {

        } else {

            // Only values that matched none of the cases above get here. isRendered records
            // whether a description or a state was appended.
            boolean isRendered = false;
            StringBuffer sb;
            (sb = new StringBuffer("<html>")).append(HexCodec
                    .shortName(obj));

            if (obj instanceof DescribedNode) {
                isRendered = true;
                DescribedNode describedNode = ((DescribedNode) obj);
                sb.append(":");
                if (describedNode.getDescription() != null) {
                    sb.append(describedNode.getDescription());
                }
            }
            if (obj instanceof portal.publishers.Stateful) {

                isRendered = true;
                portal.publishers.Stateful s;
                // Settled nodes get a green or teal status. Unsettled ones are red, told apart by
                // whether anything listens to them.
                if ((s = (portal.publishers.Stateful) obj).isSettled()) {
                    if (s instanceof portal.publishers.ValueCell) {
                        sb.append(" = <span style='color: #008080;'>");

                        // getValue may throw; any Throwable is shown as "???" so that one bad cell
                        // does not stop the tree from painting.
                        try {
                            sb.append(((portal.publishers.ValueCell) s).getValue());
                        } catch (Throwable e) {
                            sb.append("???");
                        }
                        sb.append("</span>");
                    } else if (s instanceof portal.publishers.Table) {
                        sb
                                .append("<span style='color: #008000;'> table size =")
                                .append(((portal.publishers.Table) s).size2())
                                .append(" good </span>");
                    } else {
                        sb.append("<span style='color: #008000;'> good </span>");
                    }

                } else if (s.hasListeners()) {
                    sb.append("<span style='color: #800000;'> not good</span>");
                } else {
                    sb
                            .append("<span style='color: #800000;'> no listeners</span>");
                }
            }

            // A node that is neither described nor Stateful falls back to its own text after the
            // name.
            if (isRendered == false) {
                sb.append(":").append(obj);
            }
            sb.append("</html>");

            obj = sb.toString();
        }

        // The default renderer shows strings that start with <html> as HTML.
        return super.getTreeCellRendererComponent(tree, obj, sel, expanded,
                leaf, row, hasFocus);
    }

}
