/*
 * Holds seven port slots, each either empty or holding a CompositeKey, and converts that presence
 * pattern to and from a 7-bit mask in which slot n is bit 2^n. Instances are built privately,
 * either from keys placed at the slot their getCode returns or from seven booleans. They are
 * exposed through fromPortMask and the predefined static arrays. Equality, hashing and toString
 * look only at which slots are filled, not at the keys inside them.
 */
package unnamed;

import wmt.common.components.MediaType;

public final class EthernetVlanPortSet
{

    /**
     * Slots that no key claims stay null, and a later key with the same code replaces an earlier
     * one. Codes outside 0 to 6, or equal to 4, are rejected with IllegalArgumentException.
     */
    private EthernetVlanPortSet(CompositeKey keys[])
    {
        ports = new CompositeKey[7];
        for(int i = 0; i < keys.length; i++)
        {
            int j = keys[i].getCode();
            if(j < 0 || j > 6 || j == 4)
                throw new IllegalArgumentException((new StringBuffer()).append("There is no ").append(j).append("port EthernetVlanPortSet object!").toString());
            ports[j] = keys[i];
        }

    }

    /**
     * Each true entry n gets a new CompositeKey(n). Unlike the key constructor, this one accepts
     * slot 4.
     */
    private EthernetVlanPortSet(boolean aflag[])
    {
        ports = new CompositeKey[7];
        if(aflag == null)
            throw new NullPointerException();
        if(aflag.length != 7)
        {
            throw new IllegalArgumentException("There has to be seven ports in a EthernetVlanPortSet object!");
        } else
        {
            for(int i = 0; i < ports.length; i++)
                if(aflag[i])
                    ports[i] = new CompositeKey(i);

            return;
        }
    }

    /**
     * Out-of-range indices, negative ones included, surface as an IllegalArgumentException
     * carrying the index instead of an array exception.
     */
    public final boolean hasPort(int i)
    {
        try
        {
            return ports[i] != null;
        }
        catch(IndexOutOfBoundsException _ex)
        {
            throw new IllegalArgumentException(Integer.toString(i));
        }
    }

    /**
     * Example: DEFAULT_SET is filled at every slot except 4, giving 1+2+4+8+32+64 = 111.
     */
    public final int getPortMask()
    {
        int i = 0;
        i += ports[0] == null ? 0 : 1;
        i += ports[1] == null ? 0 : 2;
        i += ports[2] == null ? 0 : 4;
        i += ports[3] == null ? 0 : 8;
        i += ports[4] == null ? 0 : 16;
        i += ports[5] == null ? 0 : 32;
        i += ports[6] == null ? 0 : 64;
        return i;
    }

    /**
     * Only masks from 0 to 127 are accepted. fromPortMask(111) rebuilds the DEFAULT_SET pattern,
     * with each slot holding a fresh CompositeKey(n) rather than any original key.
     */
    public static EthernetVlanPortSet fromPortMask(int i)
    {
        if(i < 0 || i > 127)
            throw new IllegalArgumentException();
        boolean aflag[] = new boolean[7];
        aflag[0] = (i & 1) == 1;
        aflag[1] = (i & 2) == 2;
        aflag[2] = (i & 4) == 4;
        aflag[3] = (i & 8) == 8;
        aflag[4] = (i & 0x10) == 16;
        aflag[5] = (i & 0x20) == 32;
        aflag[6] = (i & 0x40) == 64;
        return new EthernetVlanPortSet(aflag);
    }

    /**
     * DEFAULT_SET prints as EthernetVlanPortSet[yyyynyy].
     */
    public final String toString()
    {
        StringBuffer text = new StringBuffer();
        text.append("EthernetVlanPortSet[");
        for(int i = 0; i < ports.length; i++)
            text.append(ports[i] != null ? "y" : "n");

        text.append("]");
        return text.toString();
    }

    /**
     * Two sets with the same filled slots are equal even when their keys differ, which matches
     * hashCode.
     */
    public final boolean equals(Object obj)
    {
        assert ports.length == 7;
        if(this == obj)
            return true;
        if(!(obj instanceof EthernetVlanPortSet))
            return false;
        EthernetVlanPortSet other = (EthernetVlanPortSet)obj;
        if(ports.length != other.ports.length)
            return false;
        for(int i = 0; i < ports.length; i++)
        {
            if(ports[i] == null && other.ports[i] == null)
                continue;
            if(ports[i] == null || other.ports[i] == null)
                return false;
        }

        return true;
    }

    public final int hashCode()
    {
        assert ports.length == 7;
        // Builds a base-29 number from the seven presence bits, with slot 0 as the most
        // significant digit, so equal presence patterns hash alike.
        return ((((((0 + (ports[0] == null ? 0 : 1)) * 29 + (ports[1] == null ? 0 : 1)) * 29 + (ports[2] == null ? 0 : 1)) * 29 + (ports[3] == null ? 0 : 1)) * 29 + (ports[4] == null ? 0 : 1)) * 29 + (ports[5] == null ? 0 : 1)) * 29 + (ports[6] == null ? 0 : 1);
    }

    /**
     * Returns null for an empty slot. An index outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException here, as do the two getters below, unlike hasPort.
     */
    public final Integer getVlanId(int i)
    {
        if(ports[i] == null)
            return null;
        else
            return ports[i].getCount();
    }

    public final MediaType getPortType(int i)
    {
        if(ports[i] == null)
            return null;
        else
            return ports[i].getFilter();
    }

    public final String getPortName(int i)
    {
        if(ports[i] == null)
            return null;
        else
            return ports[i].getName();
    }

    /**
     * Always has length 7; null marks an absent port.
     */
    private final CompositeKey ports[];
    public static final EthernetVlanPortSet DEFAULT_SET[] = {
        new EthernetVlanPortSet(new boolean[] {
            true, true, true, true, false, true, true
        })
    };
    public static final EthernetVlanPortSet PAIR_SETS[] = {
        new EthernetVlanPortSet(new boolean[] {
            true, false, false, false, false, true, false
        }), new EthernetVlanPortSet(new boolean[] {
            false, true, true, true, false, false, true
        })
    };
    public static final EthernetVlanPortSet QUAD_SETS[] = {
        new EthernetVlanPortSet(new boolean[] {
            true, false, false, false, false, true, false
        }), new EthernetVlanPortSet(new boolean[] {
            false, true, false, false, false, false, true
        }), new EthernetVlanPortSet(new boolean[] {
            false, false, true, false, false, false, true
        }), new EthernetVlanPortSet(new boolean[] {
            false, false, false, true, false, false, true
        })
    };
    public static final EthernetVlanPortSet TRIPLE_SETS[] = {
        new EthernetVlanPortSet(new boolean[] {
            true, false, true, false, false, false, false
        }), new EthernetVlanPortSet(new boolean[] {
            false, true, false, true, false, false, false
        })
    };
    /**
     * Built through the key constructor, so each key lands at the slot given by its own getCode.
     */
    public static final EthernetVlanPortSet UNTAGGED_SET[] = {
        new EthernetVlanPortSet(new CompositeKey[] {
            new CompositeKey(0, 1, MediaType.ALTERNATE), new CompositeKey(1, MediaType.DEFAULT, "1-4095"), new CompositeKey(3, 4, MediaType.ALTERNATE), new CompositeKey(5, null, "1-4095")
        })
    };
    public static final EthernetVlanPortSet UNTAGGED_SET_B[] = {
        new EthernetVlanPortSet(new CompositeKey[] {
            new CompositeKey(0, 1, MediaType.ALTERNATE), new CompositeKey(1, MediaType.DEFAULT, "1-4095"), new CompositeKey(3, 4, MediaType.ALTERNATE), new CompositeKey(5, null, "1"), new CompositeKey(6, null, "4")
        })
    };
    /**
     * MIXED_SETS and TRIO_SETS fill slot 4, which only the boolean constructor permits.
     */
    public static final EthernetVlanPortSet MIXED_SETS[] = {
        new EthernetVlanPortSet(new boolean[] {
            false, false, true, true, true, false, false
        }), new EthernetVlanPortSet(new boolean[] {
            true, true, false, false, false, true, false
        })
    };
    public static final EthernetVlanPortSet TRIO_SETS[] = {
        new EthernetVlanPortSet(new boolean[] {
            false, false, true, true, true, false, false
        }), new EthernetVlanPortSet(new boolean[] {
            true, false, false, false, false, true, false
        }), new EthernetVlanPortSet(new boolean[] {
            false, true, false, false, false, true, false
        })
    };
}
