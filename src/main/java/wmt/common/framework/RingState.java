/*
 * Defines ring states on top of EnumBase, with values 0 to 4 and labels drawn from Strings,
 * together with the EnumRegistry TYPE built for them.
 */
package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Strings;

public final class RingState extends EnumBase
{

    /**
     * The tag is accepted but not passed to EnumBase, so states differ only by label and value.
     */
    private RingState(String label, int value, byte tag)
    {
        super(label, value);
    }

    RingState(String label, int value)
    {
        this(label, value, (byte)0);
    }

    public static final EnumRegistry TYPE;
    public static final RingState NONE;
    /**
     * The value a line falls back to when none of the offered values applies: NONE.
     */
    public static final RingState DEFAULT;

    static
    {
        String typeName = Strings.RING_STATE_TYPE_NAME.format(new String[0]);
        // TYPE is created before any state, so it already exists when each state below is
        // constructed.
        TYPE = new EnumRegistry(typeName, RingState.class, new ComponentFactory());
        NONE = new RingState("NONE", 0, (byte)0);
        DEFAULT = NONE;
        // Only NONE is held in a field; the states created here take values 1 to 4 after NONE's 0.
        new RingState(Strings.RING_STATE_IDLE.format(new String[0]), 1, (byte)0);
        new RingState(Strings.RING_STATE_WRAP.format(new String[0]), 2, (byte)0);
        new RingState(Strings.RING_STATE_PASS_THROUGH.format(new String[0]), 3, (byte)0);
        new RingState(Strings.RING_STATE_LOCK.format(new String[0]), 4, (byte)0);
    }

}
