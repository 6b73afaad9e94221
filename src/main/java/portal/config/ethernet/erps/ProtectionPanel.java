/*
 * Shows a single label summarising the current protection port groups. The constructor only builds
 * the panel, and bind must be called afterwards with a Scope to create three column bindings over
 * the port table and subscribe them, together with the account state, to ProtectionLabelCallback.
 * formatGroups turns nested lists of slots into the label text.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.AccountSource;
import unnamed.LabelFormatter;
import unnamed.ProtectedChannel;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.Strings;
import unnamed.TreeDebugWindow;
import unnamed.TreeRoleBinding;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

public final class ProtectionPanel implements ComponentHolder {
    private final JPanel panel;
    /**
     * Package-visible so the callback can update the label and read the bindings.
     */
    final JLabel label;
    final WidgetUpdateHelper selector;
    private Table source;
    ValueCell primaryBinding;
    ValueCell secondaryBinding;
    protected final LabelFormatter context;
    ValueCell bothBinding;

    public ProtectionPanel(final LabelFormatter context) {
        this.panel = new JPanel(new BorderLayout());
        this.label = new JLabel();
        this.selector = new WidgetUpdateHelper();
        this.context = context;
        // 1 is SwingConstants.TOP.
        this.label.setVerticalTextPosition(1);
        this.panel.add(this.label);
    }

    public void bind(final Scope scope) {
        // Every binding below filters or reads this same port table instance.
        this.source = LacpTables.buildPortTable(scope);
        // Primary binding reads protectionPorts directly; the secondary and both bindings filter
        // by trunk type through bindSetting.
        this.primaryBinding = ColumnBindings
                .bind(this.source, MibDefinitions.protectionPorts,
                                        GevModel.keyField);
        this.secondaryBinding = ProtectionTables.bindSetting(this.source,
                                                                                   TagPublishers.createFieldSource(scope),
                                                                                   TrunkType.protection);
        this.bothBinding = ProtectionTables.bindSetting(this.source, TagPublishers.createFieldSource(scope), TrunkType.staticLa);
        final ValueCell accountState = AccountSource.forDefault(scope);
        // Any change in the four subscribed cells runs the callback against this panel.
        this.selector.attachAll(new Subscribable[] { this.secondaryBinding, this.primaryBinding, this.bothBinding, accountState },
                                                  this.panel, new ProtectionLabelCallback(this,
                                                                                 accountState));
        TreeDebugWindow.showInspector(this.label, this.primaryBinding, this.secondaryBinding, this.bothBinding);
    }

    /**
     * Skips empty inner lists and brackets each block only when more than one remains; for example
     * [[A,B],[],[C]] gives "(a,b) (c)", [[A,B]] gives "a,b", and all-empty input gives the none
     * text.
     */
    public static String formatGroups(final TreeRoleBinding b, final List l) {
        final StringBuffer sb = new StringBuffer();
        final List blocks = new ArrayList();
        for (final List li : (List<List>) l) {
            if (li.size() > 0) {
                blocks.add(li);
            }
        }
        final boolean multiGroup = blocks.size() > 1;
        if (blocks.isEmpty()) {
            return Strings.noneOption.format(new String[0]);
        }
        for (final List line : (List<List>) blocks) {
            if (multiGroup) {
                sb.append("(");
            }
            for (final ShelfSlot o : (List<ShelfSlot>) line) {
                sb.append(ProtectedChannel.labelFor(b, o));
                sb.append(",");
            }
            // Drops the trailing comma; each block here has at least one slot, so a comma is
            // always present.
            sb.setLength(sb.length() - 1);
            if (multiGroup) {
                sb.append(")");
            }
            sb.append(" ");
        }
        // Drops the final separating space; max keeps the length from going negative.
        sb.setLength(Math.max(0, sb.length() - 1));
        return sb.toString();
    }

    public JComponent getEditorComponent() {
        return this.panel;
    }
}
