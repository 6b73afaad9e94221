/*
 * Holds a long base value fixed at construction plus two two-byte arrays that start at zero.
 * Index-checked accessors read and write single bytes, and diff measures a value against the base.
 */
package unnamed;

public final class ChannelState
{

    public ChannelState (long l)
    {
        primaryBytes = new byte[2];
        secondaryBytes = new byte[2];
        baseValue = l;
        for (int i = 0; i < primaryBytes.length; i++)
        {
            primaryBytes[i] = 0;
        }

        for (int j = 0; j < secondaryBytes.length; j++)
        {
            secondaryBytes[j] = 0;
        }

    }

    public final long getBaseValue ()
    {
        return baseValue;
    }

    /**
     * Writes outside indexes 0 and 1 are dropped, and the matching getter returns 0 for such
     * indexes, so an out-of-range read gives the same 0 as an unset byte.
     */
    public final void setPrimary (int i, byte byte0)
    {
        if (i >= 0 && i < primaryBytes.length)
        {
            primaryBytes[i] = byte0;
        }
    }

    public final byte getPrimary (int i)
    {
        return i >= 0 && i < primaryBytes.length ? primaryBytes[i] : 0;
    }

    public final void setSecondary (int i, byte byte0)
    {
        if (i >= 0 && i < secondaryBytes.length)
        {
            secondaryBytes[i] = byte0;
        }
    }

    public final byte getSecondary (int i)
    {
        return i >= 0 && i < secondaryBytes.length ? secondaryBytes[i] : 0;
    }

    /**
     * Subtracts the argument from the base: base 10 and argument 3 give 7.
     */
    public final long diff (long l)
    {
        return baseValue - l;
    }

    private long baseValue;
    private byte primaryBytes[];
    private byte secondaryBytes[];
}
