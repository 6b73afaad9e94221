package unnamed;

import wmt.common.framework.ModelService;
import wmt.common.framework.NamedHandler;

/**
 * The RSTP channel model: the settings of the two Ethernet channels (C0 and C1), which
 * ChannelConfigTask reads and writes through the SlotConfig view, and their track flags, which
 * ThresholdController clears for disabled channels. The VLAN mode and the channel offsets come
 * from the models it depends on.
 */
public final class EthernetService extends ModelService implements SlotConfig, IndexedFlagStore {

    private final RstpCapableSetting capabilityModel;
    private final ModeSelectorModel modeModel;
    private final IndexMapper2 channelModel;
    private PairingFlags[] profiles;

    public EthernetService(final NamedHandler handler, final RstpCapableSetting capabilityModel,
            final ModeSelectorModel modeModel, final IndexMapper2 channelModel) {
        super(handler);
        Checks.requireNonNull(modeModel, channelModel);
        this.capabilityModel = capabilityModel;
        this.modeModel = modeModel;
        this.channelModel = channelModel;
        this.profiles = new PairingFlags[] { new PairingFlags("C0", false), new PairingFlags("C1", false) };
        addServiceDependencies(modeModel);
        addServiceDependencies(channelModel);
    }

    /**
     * The profiles as last written; ChannelConfigTask fills them from the device and hands them
     * back through setProfiles.
     */
    public final PairingFlags[] getProfiles() {
        return this.profiles;
    }

    /** Takes the profiles read from or written to the device, and tells the listeners. */
    public final void setProfiles(final PairingFlags[] profiles) {
        Checks.requireNonNull(profiles);
        this.profiles = profiles;
        notifyChanged(true);
    }

    /** The VLAN mode, which decides which channel settings may repeat. */
    public final ElementType getMode() {
        return this.modeModel.getConfig();
    }

    /** The channel's offset in the channel model; 0 or less means the channel is not in use. */
    public final int getOffset(final int index) {
        return this.channelModel.mapIndex(index);
    }

    /** The channel's track flag (its profile's flag). */
    public final boolean isSet(final int index) {
        return this.profiles[index].getBoolValue();
    }

    /** Sets the channel's track flag; listeners hear of it only when it changes. */
    public final void setFlag(final int index, final boolean state) {
        if (this.profiles[index].setBoolValue(state)) {
            notifyChanged(true);
        }
    }
}
