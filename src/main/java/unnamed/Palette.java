package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The settings of one bundle interface (MRRU, fragmentation, header compression, ingress VID,
 * ...), as shown on the bundle status bar, with the colours that mark each setting.
 */
public final class Palette {
    /**
     * The colours of the setting rows, picked by ProtocolParameter's row number.
     */
    public static final Color[] COLORS = {
        Color.LIGHT_GRAY, Color.CYAN, Color.GREEN, Color.YELLOW, Color.ORANGE,
        Color.PINK, Color.MAGENTA, Color.BLUE, Color.RED
    };

    /**
     * The two side tables of the bundle interfaces and the table of their keys.
     */
    public static final ObjectDef LEFT_TABLE = ObjectDefinitions.getInstance().getObject("LEFT_TABLE");
    public static final ObjectDef RIGHT_TABLE = ObjectDefinitions.getInstance().getObject("RIGHT_TABLE");
    public static final ObjectDef KEY_TABLE = ObjectDefinitions.getInstance().getObject("KEY_TABLE");

    private final EthInterface ethInterface;
    private final String name;
    private final NamedEnumValue type;
    private final ItemKey2[] addresses;
    private final int mrru;
    private final boolean fragmentEnabled;
    private final int fragmentSize;
    private final SequenceSizeType sequenceSize;
    private final boolean acfcEnabled;
    private final boolean pfcEnabled;
    private final boolean muxEnabled;
    private final int txFrameSize;
    private final boolean ingressVidEnabled;
    private final int ingressVid;
    private final boolean ingressVidUnique;
    private AdapterConfig adapter;

    public Palette(EthInterface ethInterface, String name, NamedEnumValue type, ItemKey2[] addresses, int mrru,
            boolean fragmentEnabled, int fragmentSize, SequenceSizeType sequenceSize, boolean acfcEnabled,
            boolean pfcEnabled, boolean muxEnabled, int txFrameSize, boolean ingressVidEnabled, int ingressVid,
            boolean ingressVidUnique) {
        this.ethInterface = ethInterface;
        this.name = name;
        this.type = type;
        this.addresses = addresses;
        this.mrru = mrru;
        this.fragmentEnabled = fragmentEnabled;
        this.fragmentSize = fragmentSize;
        this.sequenceSize = sequenceSize;
        this.acfcEnabled = acfcEnabled;
        this.pfcEnabled = pfcEnabled;
        this.muxEnabled = muxEnabled;
        this.txFrameSize = txFrameSize;
        this.ingressVidEnabled = ingressVidEnabled;
        this.ingressVid = ingressVid;
        this.ingressVidUnique = ingressVidUnique;
    }

    /**
     * A new bundle of the given type with the default settings: the largest MRRU, every option
     * off and each size at its least.
     */
    public Palette(EthInterface ethInterface, NamedEnumValue type, boolean ingressVidUnique) {
        this(ethInterface, "", type, new ItemKey2[0], ProtocolParameter.MRRU.getMax(), false,
            ProtocolParameter.FRAGMENT_SIZE.getMin(), SequenceSizeType.SHORT, false, false, false,
            ProtocolParameter.TX_FRAME_SIZE.getMin(), false, ProtocolParameter.INGRESS_VID.getMin(),
            ingressVidUnique);
    }

    /**
     * The columns of a bundle row: these settings under their keys, and this object itself.
     */
    public final Map build() {
        Map row = new HashMap();
        row.put(ReportQueryBuilders.biKey, this);
        row.put(MibDefinitions.priorityKey, new Decimal(mrru));
        row.put(MibDefinitions.enabledFlagKey, Boolean.valueOf(fragmentEnabled));
        row.put(MibDefinitions.sizeKey, new Decimal(fragmentSize));
        row.put(MibDefinitions.sizeTypeKey, new Decimal(sequenceSize.getValue()));
        row.put(MibDefinitions.flagOneKey, Boolean.valueOf(acfcEnabled));
        row.put(MibDefinitions.flagTwoKey, Boolean.valueOf(pfcEnabled));
        row.put(MibDefinitions.flagThreeKey, Boolean.valueOf(muxEnabled));
        row.put(MibDefinitions.thresholdKey, new Decimal(txFrameSize));
        row.put(MibDefinitions.useDefaultKey, Boolean.valueOf(ingressVidEnabled));
        return row;
    }

    public final void setAdapter(AdapterConfig adapter) {
        this.adapter = adapter;
    }

    public final EthInterface getInterface() {
        return ethInterface;
    }

    public final boolean isFragmentEnabled() {
        return fragmentEnabled;
    }

    public final boolean isAcfcEnabled() {
        return acfcEnabled;
    }

    public final boolean isPfcEnabled() {
        return pfcEnabled;
    }

    public final boolean isIngressVidEnabled() {
        return ingressVidEnabled;
    }

    public final boolean isIngressVidUnique() {
        return ingressVidUnique;
    }

    /**
     * Whether the ingress VID is in use, so that no other bundle may take it.
     */
    public final boolean isEnabled() {
        return ingressVidEnabled;
    }

    /**
     * The ingress VID.
     */
    public final int getValue() {
        return ingressVid;
    }

    /**
     * The value of one setting as text; "" for a setting the bundle does not hold.
     */
    public final String getValue(ProtocolParameter parameter) {
        if (parameter == ProtocolParameter.INTERFACE) {
            return ethInterface.getName();
        } else if (parameter == ProtocolParameter.TYPE) {
            return type.getLabel();
        } else if (parameter == ProtocolParameter.NAME) {
            return name;
        } else if (parameter == ProtocolParameter.MRRU) {
            return String.valueOf(mrru);
        } else if (parameter == ProtocolParameter.FRAGMENT) {
            return String.valueOf(fragmentEnabled);
        } else if (parameter == ProtocolParameter.FRAGMENT_SIZE) {
            return String.valueOf(fragmentSize);
        } else if (parameter == ProtocolParameter.SEQUENCE_SIZE) {
            return sequenceSize.getLabel();
        } else if (parameter == ProtocolParameter.ACFC) {
            return String.valueOf(acfcEnabled);
        } else if (parameter == ProtocolParameter.PFC) {
            return String.valueOf(pfcEnabled);
        } else if (parameter == ProtocolParameter.MUX_ENABLE) {
            return String.valueOf(muxEnabled);
        } else if (parameter == ProtocolParameter.TX_FRAME_SIZE) {
            return String.valueOf(txFrameSize);
        } else if (parameter == ProtocolParameter.INGRESS_VID_ENABLE) {
            return String.valueOf(ingressVidEnabled);
        } else if (parameter == ProtocolParameter.INGRESS_VID) {
            return String.valueOf(ingressVid);
        }
        return "";
    }
}
