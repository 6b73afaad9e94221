package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import portal.publishers.ValueCell;
import unnamed.LabelFormatter;
import unnamed.Messages;

final class StateCellRenderer extends DefaultListCellRenderer {

    private final ValueCell source;
    private final LabelFormatter trueLabel;
    private final LabelFormatter falseLabel;
    private final Object placeholder;

    /**
     * The placeholder entry is matched by identity and shown as the state text.
     */
    private StateCellRenderer(CfmDomainPanel cfmdomainpanel, ValueCell valuecell, LabelFormatter labelformatter, LabelFormatter labelformatter1, Object obj, byte byte0) {
        source = valuecell;
        trueLabel = labelformatter;
        falseLabel = labelformatter1;
        placeholder = obj;
    }

    public final Component getListCellRendererComponent(JList jlist, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (value == placeholder) {
            // No value, or false, shows the false label.
            LabelFormatter labelformatter = !source.hasValue()
                                            || !((Boolean)source.getValue()).booleanValue() ? falseLabel : trueLabel;
            value = Messages.STATE_FORMAT.format(new String[] {
                                     labelformatter.format()
                                 });
        }
        return super.getListCellRendererComponent(jlist, value, index, isSelected, cellHasFocus);
    }

    StateCellRenderer(CfmDomainPanel cfmdomainpanel, ValueCell valuecell, LabelFormatter labelformatter, LabelFormatter labelformatter1, Object obj) {
        this(cfmdomainpanel, valuecell, labelformatter, labelformatter1, obj, (byte) 0);
    }
}
