package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * The protection capability of a terminal, as ProtectionPublishers splits it into its mode, message
 * and tool tip: a legacy model (NCC, IDU 300) cannot be protected; otherwise it can, and the
 * message says whether a protection mode is set.
 */
// Read from ProtectionPublishers (CapabilityOperation/MessageOperation/ToolTipOperation read one CapabilityResult),
// ModelStatus.isNonLegacyType and ProtectionModeController.createAddressPublisher (mode differs from its default).
// The alarm and VLAN cells are kept as operands only: nothing says how they change the result.
final class ProtectionSources implements Operation
{
    private final ModelStatus deviceStatus;
    private final ValueCell modeSet;
    private final ValueCell alarms;
    private final ValueCell vlanInput;

    ProtectionSources(ModelStatus deviceStatus, ValueCell modeSet, ValueCell alarms, ValueCell vlanInput)
    {
        this.deviceStatus = deviceStatus;
        this.modeSet = modeSet;
        this.alarms = alarms;
        this.vlanInput = vlanInput;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { deviceStatus, modeSet, alarms, vlanInput };
    }

    public final Object operate()
    {
        if (!deviceStatus.isNonLegacyType())
        {
            return new CapabilityResult(false, Strings.unitProtectionUnavailable.format(),
                    Strings.terminalNoProtectableComponents.format());
        }
        if (Boolean.TRUE.equals(modeSet.getValue()))
        {
            return new CapabilityResult(true, Strings.unitProtection.format(), Strings.unitProtectionConfiguration.format());
        }
        return new CapabilityResult(true, "", "");
    }

    /**
     * The capability is derived only; writes are ignored.
     */
    public final void inverse(Object value)
    {
    }
}
