package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;
import unnamed.TreeRoleBinding;

/**
 * Rebuilds the protection summary label: the protection groups, the static LA groups and the
 * protection-port groups, each named through the account's role binding. Nothing is shown until
 * all four cells have values.
 */
final class ProtectionLabelCallback implements Refreshable2 {

    private final ProtectionPanel owner;
    private final ValueCell accountState;

    ProtectionLabelCallback(ProtectionPanel owner, ValueCell accountState) {
        this.owner = owner;
        this.accountState = accountState;
    }

    public final void refresh() {
        if (!owner.secondaryBinding.hasValue() || !owner.bothBinding.hasValue() || !owner.primaryBinding.hasValue() || !accountState.hasValue()) {
            owner.label.setText("");
            return;
        }
        TreeRoleBinding binding = (TreeRoleBinding) accountState.getValue();
        owner.label.setText(owner.context.format(new String[] {
            ProtectionPanel.formatGroups(binding, (List) owner.secondaryBinding.getValue()),
            ProtectionPanel.formatGroups(binding, (List) owner.bothBinding.getValue()),
            ProtectionPanel.formatGroups(binding, (List) owner.primaryBinding.getValue()) }));
    }
}
