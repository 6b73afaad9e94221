/*
 * Defines three OAM modes with codes 1 to 3 and registers the class in an EnumRegistry with an
 * OamModeConverter. The constants are declared before the static block, so they already exist when
 * the registry is built.
 */
package portal.config.ethernet.erps;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.LabelFormatter;
import unnamed.Messages;

public final class OamMode extends EnumBase {
    public static final OamMode ACTIVE = new OamMode(Messages.OAM_MODE_ACTIVE, 1);
    public static final OamMode PASSIVE = new OamMode(Messages.OAM_MODE_PASSIVE, 2);
    public static final OamMode LOOPBACK = new OamMode(Messages.OAM_MODE_LOOPBACK, 3);
    public static final EnumRegistry modeType;

    static {
        modeType = new EnumRegistry("OamMode", OamMode.class, new OamModeConverter());
    }

    private OamMode(LabelFormatter labelFormatter, int i) {
        // The label text comes from formatting the message with an empty argument array.
        super(labelFormatter.format(new String[0]), i);
    }

    private OamMode(String str, int i, byte b) {
        super(str, i);
    }

    OamMode(String str, int i) {
        this(str, i, (byte) 0);
    }
}
