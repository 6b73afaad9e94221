/*
 * Defines a fixed set of ten enumerated Ethernet configuration errors. Each has a name, an ordinal
 * from 0 to 9 and a display message, and all are registered with AbstractEnum when the class
 * loads. Each message is formatted once in the constructor, so getErrorMessage returns the same
 * string on every call.
 */
package portal.config.ethernet.erps;

import unnamed.AbstractEnum;
import unnamed.LabelFormatter;
import unnamed.Strings;
import syviza.definition.CcmInterval;

public final class EthernetConfigError extends AbstractEnum {

    public static final EthernetConfigError more_than_1_local_mep = new EthernetConfigError("more_than_1_local_mep", 0, Strings.MORE_THAN_1_LOCAL_MEP);
    public static final EthernetConfigError more_than_1_remote_mep = new EthernetConfigError("more_than_1_remote_mep", 1, Strings.MORE_THAN_1_REMOTE_MEP);
    public static final EthernetConfigError remote_mep_does_not_exit = new EthernetConfigError("remote_mep_does_not_exit", 2, Strings.REMOTE_MEP_DOES_NOT_EXIST);
    public static final EthernetConfigError local_mep_does_not_exit = new EthernetConfigError("local_mep_does_not_exit", 3, Strings.LOCAL_MEP_DOES_NOT_EXIST);
    public static final EthernetConfigError port_not_enabled_in_oam = new EthernetConfigError("port_not_enabled_in_oam", 4, Strings.PORT_NOT_ENABLED_IN_OAM);
    public static final EthernetConfigError ccm_not_enabled = new EthernetConfigError("ccm_not_enabled", 5, Strings.CCM_NOT_ENABLED);
    /**
     * This is the only constant whose message carries a parameter: the expected CCM interval is
     * bound before formatting, so it becomes part of the stored text.
     */
    public static final EthernetConfigError wrong_ccm_interval = new EthernetConfigError("wrong_ccm_interval", 6, Strings.WRONG_CCM_INTERVAL.withParameter(CcmInterval.HundredMilliseconds));
    public static final EthernetConfigError wrong_vid = new EthernetConfigError("wrong_vid", 7, Strings.WRONG_VID);
    public static final EthernetConfigError ring_port_does_not_match_mep_port = new EthernetConfigError("ring_port_does_not_match_mep_port", 8, Strings.RING_PORT_DOES_NOT_MATCH_MEP_PORT);
    public static final EthernetConfigError wrong_directions = new EthernetConfigError("wrong_directions", 9, Strings.WRONG_DIRECTIONS);

    private final String errorMessage;

    /**
     * Lists the constants in ordinal order. It must stay below the constant declarations, because
     * static fields initialise in textual order and an earlier array would hold nulls.
     */
    private static final EthernetConfigError[] VALUES = {more_than_1_local_mep, more_than_1_remote_mep,
            remote_mep_does_not_exit, local_mep_does_not_exit, port_not_enabled_in_oam, ccm_not_enabled,
            wrong_ccm_interval, wrong_vid, ring_port_does_not_match_mep_port, wrong_directions};

    static {
        // Registers a copy, so the registry and VALUES do not share one array.
        AbstractEnum.registerValues(VALUES.clone(), EthernetConfigError.class);
    }

    private EthernetConfigError(String s, int i, LabelFormatter errorMessage) {
        super(s, i);
        this.errorMessage = errorMessage.format(new String[0]);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
