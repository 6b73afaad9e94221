package unnamed;

/**
 * The bundle interface parameters under their short names, as found in ProtocolParameter.
 */
public final class TR {
    public static final ProtocolParameter ACFC = ProtocolParameter.ACFC;
    public static final ProtocolParameter FRAGMENT = ProtocolParameter.FRAGMENT;
    public static final ProtocolParameter FRAGMENT_SIZE = ProtocolParameter.FRAGMENT_SIZE;
    public static final ProtocolParameter INGRESS_VID = ProtocolParameter.INGRESS_VID;
    public static final ProtocolParameter INTERFACE = ProtocolParameter.INTERFACE;
    public static final ProtocolParameter MAX_MUX_FRAME_SIZE = ProtocolParameter.MAX_MUX_FRAME_SIZE;
    public static final ProtocolParameter MAX_SUB_FRAMES = ProtocolParameter.MAX_SUB_FRAMES;
    public static final ProtocolParameter MAX_SUB_FRAME_SIZE = ProtocolParameter.MAX_SUB_FRAME_SIZE;
    public static final ProtocolParameter MRRU = ProtocolParameter.MRRU;
    public static final ProtocolParameter MUX_ENABLE = ProtocolParameter.MUX_ENABLE;
    public static final ProtocolParameter PFC = ProtocolParameter.PFC;
    public static final ProtocolParameter PHC_ENABLE = ProtocolParameter.PHC_ENABLE;
    public static final ProtocolParameter PHC_MAX_HEADER_SIZE = ProtocolParameter.PHC_MAX_HEADER_SIZE;
    public static final ProtocolParameter PHC_MAX_PERIOD = ProtocolParameter.PHC_MAX_PERIOD;
    public static final ProtocolParameter PHC_MAX_TIME = ProtocolParameter.PHC_MAX_TIME;
    public static final ProtocolParameter TX_FRAME_SIZE = ProtocolParameter.TX_FRAME_SIZE;

    private TR() {
    }
}
