/*
 * List renderer that shows a Pair whose second member is an IntegerMapping as one HTML cell with
 * text followed by the mapping's display string in a smaller font; every other value is rendered
 * as by the default renderer. All cells are top aligned.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;

import portal.publishers.Controller;
import javax.swing.JList;
import javax.swing.SwingConstants;

import unnamed.Pair;
import unnamed.StringUtils;

final class PolicerListCellRenderer extends DefaultListCellRenderer
{
    /**
     * Both arguments are ignored.
     */
    private PolicerListCellRenderer(EthernetConfigPanel2 _outerController, byte b) {}
    
    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        Component rawComp;
        if (value instanceof Pair && ((Pair) value)._y instanceof IntegerMapping)
        {
            Pair pair = (Pair) value;
            IntegerMapping color = (IntegerMapping) pair._y;
            
            // _x is cast to String and escaped as XML because the label renders the cell as HTML;
            // text such as "a<b" would otherwise be read as a tag. The result has the form
            // "<html>text <font size='2'>display</font></html>".
            value = new StringBuffer().append("<html>").append(StringUtils.escapeXml((String) pair._x)).append(" <font size='2'>").append(color.toDisplayString()).append("</font></html>").toString();
        }

        rawComp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Multi-line HTML cells are aligned to the top.
        super.setVerticalAlignment(SwingConstants.TOP);
        return rawComp;
    }

    PolicerListCellRenderer(EthernetConfigPanel2 _param1)
    {
        this(_param1, (byte) 0);
    }
}
