/*
 * Builds a one-row form for an IP address of the given family: an enabling check box, a validated
 * text field and a labelled combo box, followed by an empty filler panel. updateFromStatus then
 * binds these widgets to the status cells for a scope and the same address type. The field and the
 * combo also receive the OSPF-enabled and IP-enabled cells combined together.
 */
package wmt.common.components;

import java.awt.Insets;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import portal.status.ip.IpStatusBindings;

import unnamed.AllTrueCombiner;
import unnamed.CharacterCache;
import unnamed.EmptyPanel;
import unnamed.EnumRegistry;
import unnamed.FormLayout;
import unnamed.IpAddressType;
import unnamed.LayoutSpec;
import unnamed.MatchRule;
import unnamed.OspfAreaMode;
import unnamed.Scope;
import unnamed.Strings;

public final class IpAddressPanel extends JPanel
{
    private final portal.ui.widgets.CheckBoxField label;
    private final portal.ui.widgets.LabeledTextField field;
    private portal.ui.widgets.ComboWidget statusWidget;
    private final IpAddressType addressType;
    
    public IpAddressPanel(final IpAddressType addressType) {
        super(new FormLayout());
        this.statusWidget = new portal.ui.widgets.ComboWidget(Strings.COMBO_LABEL);
        this.addressType = addressType;
        // The field, labels and tooltip all follow the
        // type.
        this.field = new portal.ui.widgets.LabeledTextField(null, addressType, false, MatchRule.IP_VALIDITY);
        // Any type other than ipV4 gets the IPv6 tooltip and label text.
        final String tooltip = (addressType == IpAddressType.ipV4) ? Strings.IPV4_TOOLTIP.format(new String[0]) : Strings.IPV6_TOOLTIP.format(new String[0]);
        this.label = new portal.ui.widgets.CheckBoxField((addressType == IpAddressType.ipV4) ? Strings.IPV4_LABEL.format(new String[0]) : Strings.IPV6_LABEL.format(new String[0]), CharacterCache.valueOf('r'));
        // The field uses the same 'r' character that the check box was given.
        this.field.setMnemonic('r');
        this.field.setTooltip(tooltip);
        // The check box spans columns 0 and 1; the field, combo label and combo follow in columns
        // 2 to 4, each with a 6-pixel left inset.
        this.add(this.label.getComponent(), new LayoutSpec(0, 0, 2, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        this.add(this.field.getComponent(), new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, 18, 1, new Insets(0, 6, 0, 0), 0, 0));
        this.add(this.statusWidget.getLabel(), new LayoutSpec(3, 0, 1, 1, 0.0, 0.0, 18, 1, new Insets(0, 6, 0, 0), 0, 0));
        this.add(this.statusWidget.getComponent(), new LayoutSpec(4, 0, 1, 1, 0.0, 0.0, 18, 1, new Insets(0, 6, 0, 0), 0, 0));
        // The filler sits at column 5, row 3, and is the only cell with nonzero weights (1.0,
        // 1.0).
        this.add(new EmptyPanel(), new LayoutSpec(5, 3, 1, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
    }
    
    /**
     * Each call fetches fresh status cells for this panel's address type in the given scope and
     * rebinds all three widgets to them.
     */
    public final void updateFromStatus(final Scope scope) {
        final ValueCell ospfEnabled = IpStatusBindings.ospfEnabled(scope, this.addressType);
        final ValueCell ipEnabled = IpStatusBindings.ipEnabled(scope, this.addressType);
        final ValueCell interfaceStatus = IpStatusBindings.interfaceStatus(scope, this.addressType);
        final ValueCell ipDescriptions = IpStatusBindings.ipDescriptions(scope, this.addressType);
        this.label.bindPlain(ipEnabled, ospfEnabled);
        // The field checks its text against a constant IP_VALIDITY binding and receives the OSPF
        // and IP enabled cells joined by allOfPair.
        this.field.bindWithLimit(interfaceStatus, new ConstantBinding(MatchRule.IP_VALIDITY, (byte) 0), AllTrueCombiner.allOfPair(ospfEnabled, ipEnabled));
        final EnumRegistry areaMode = OspfAreaMode.areaMode;
        // The combo's choices are the values of the OSPF area mode registry; the descriptions cell
        // and the same joined enabled cells are passed alongside them.
        this.statusWidget.bindWithDefault(ConstantBinding.ofSequence(areaMode.valueArray()), ipDescriptions, AllTrueCombiner.allOfPair(ospfEnabled, ipEnabled));
    }
}
