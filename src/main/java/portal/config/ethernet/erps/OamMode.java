package portal.config.ethernet.erps;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.LabelFormatter;
import unnamed.Messages;

/**
 * Enumerated OAM modes with fixed codes 1 to 3, registered under the name "OamMode".
 */
public final class OamMode extends EnumBase {
    public static final OamMode ACTIVE = new OamMode(Messages.OAM_MODE_ACTIVE, 1);
    public static final OamMode PASSIVE = new OamMode(Messages.OAM_MODE_PASSIVE, 2);
    public static final OamMode LOOPBACK = new OamMode(Messages.OAM_MODE_LOOPBACK, 3);
    public static final EnumRegistry modeType;
    private static final Class enumClass;

    static {
        Class<?> cls = OamMode.enumClass;
        if (cls == null) {
            // The class is resolved through an array component type; the cached field is always
            // null at this point.
            cls = new OamMode[0].getClass().getComponentType();
        }
        enumClass = cls;
        modeType = new EnumRegistry("OamMode", cls, new OamModeConverter());
    }

    private OamMode(LabelFormatter labelFormatter, int i) {
        // The label is formatted once at class load with no arguments.
        super(labelFormatter.format(new String[0]), i);
    }

    private OamMode(String str, int i, byte b) {
        super(str, i);
    }

    OamMode(String str, int i) {
        this(str, i, (byte) 0);
    }
}
