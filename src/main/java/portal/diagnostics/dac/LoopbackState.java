/*
 * Defines the loopback states shown per DAC port, each with a label and a stamp from 1 to 5; three
 * also carry a link status icon. The static block registers the type with an EnumRegistry and
 * gives it DacItemFactory, which creates further entries through the protected constructor. The
 * converters map INTERNAL and EXTERNAL to the first and second ModeOption2 options and back.
 * COMBINED, MIXED and OFF all become NONE_OPTION, which converts back only to OFF.
 */
package portal.diagnostics.dac;

import javax.swing.Icon;

import unnamed.Strings;
import unnamed.ModeOption2;
import unnamed.EnumBase;
import unnamed.EnumRegistry;

import wmt.common.framework.LinkStatusIcon;

public final class LoopbackState extends EnumBase {

    public static final LoopbackState INTERNAL = new LoopbackState(Strings.INTERNAL_LOOPBACK_LABEL.format(new String[0]),
        1,
        LinkStatusIcon.LINE_LOOPBACK.getImageIcon());
    public static final LoopbackState EXTERNAL = new LoopbackState(Strings.EXTERNAL_LOOPBACK_LABEL.format(new String[0]),
        2,
        LinkStatusIcon.RADIO_LOOPBACK.getImageIcon());
    public static final LoopbackState COMBINED = new LoopbackState(Strings.COMBINED_LOOPBACK_LABEL.format(new String[0]),
        3,
        LinkStatusIcon.LINE_AIS.getImageIcon());
    public static final LoopbackState MIXED = new LoopbackState(Strings.MIXED_LOOPBACK_LABEL.format(new String[0]), 4);
    public static final LoopbackState OFF = new LoopbackState("Off", 5);

    static {
        // Runs at class load, after the five constants above have been created, because static
        // initializers run in textual order.
        new EnumRegistry(Strings.LOOPBACK_STATE_LABEL.format(new String[0]), LoopbackState.class,
                new DacItemFactory());
    }

    private LoopbackState(final String label, final int stamp)
    {
        super(label, stamp);
    }

    protected LoopbackState(final String label, int stamp, Icon icon)
    {
        super(label, stamp, icon);
    }

    public static LoopbackState fromLoopbackType(final ModeOption2 type)
    {
        if (type == ModeOption2.FIRST_OPTION) {
            return INTERNAL;
        }

        if (type == ModeOption2.SECOND_OPTION) {
            return EXTERNAL;
        }

        return OFF;
    }

    public static ModeOption2 toLoopbackType(final LoopbackState state)
    {
        if (state == INTERNAL) {
            return ModeOption2.FIRST_OPTION;
        }

        if (state == EXTERNAL) {
            return ModeOption2.SECOND_OPTION;
        }

        return ModeOption2.NONE_OPTION;
    }
}
