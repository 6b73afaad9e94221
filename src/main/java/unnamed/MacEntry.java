/*
 * Holds one MAC table entry: an id, a six-byte MAC address, the ports it is seen on and a view
 * mode. It formats the address as dash-separated upper-case hex, builds a readable line in
 * toString, and compares entries by all four fields. The static describePorts labels a list of
 * slots using a protection role binding.
 */
package unnamed;

import java.util.Arrays;

import wmt.common.framework.ContextId;

public final class MacEntry 
{
    private final long id;
    private final byte macBytes[];
    private ShelfSlot ports[];
    private ViewMode location;
    private boolean removed;

    
    public MacEntry(
    	long id, 
    	byte macBytes[], 
    	ShelfSlot ports[], 
    	ViewMode mode)
    {
        super();
        removed = false;
        // Only six-byte addresses are accepted. The arrays are stored as given, not copied, so
        // callers must not change them afterwards.
        if(macBytes.length != 6)
            throw new IllegalStateException();
        this.id = id;
        this.macBytes = macBytes;
        this.ports = ports;
        location = mode;
    }

    public final long getId()
    {
        return id;
    }

    public final byte[] getMacBytes()
    {
        if(macBytes.length != 6)
            throw new IllegalStateException("Mac Address length Illegal!");
        else
            return macBytes;
    }

    public final String getMacString()
    {
        byte bytes[] = getMacBytes();
        StringBuffer buffer = new StringBuffer(bytes.length << 1);
        for(int i = 0; i < bytes.length; i++)
        {
            // Adding 256 forces three hex digits, so substring(1) keeps exactly two with any
            // leading zero. For example, byte 0x0A gives 266, then "10a", then "0A", and byte -1
            // gives 511, then "1ff", then "FF".
            buffer.append(Integer.toHexString(256 + (bytes[i] & 0xff)).substring(1).toUpperCase());
            if(i != bytes.length - 1)
                buffer.append("-");
        }

        return buffer.toString();
    }

    public final ShelfSlot[] getPorts()
    {
        return ports;
    }

    public final ViewMode getLocation()
    {
        return location;
    }

    public final String toString()
    {
        String s = "";
        // Each port label is prefixed with a space, so the ports part reads like " A B". Both
        // ports and location must be non-null here.
        for(int i = 0; i < ports.length; i++)
            s = (new StringBuffer(String.valueOf(s))).append(" ").append(ports[i].getLabel()).toString();

        return (
        	new StringBuffer(String.valueOf(id)))
        	.append(" - ")
        	.append(getMacString())
        	.append(" - ")
        	.append(s)
        	.append(" - ")
        	.append(location.getLabel())
        	.toString();
    }

    public final boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null || getClass() != other.getClass())
            return false;
        MacEntry entry;
        if(id != (entry = (MacEntry)other).id)
            return false;
        if(!Arrays.equals(ports, entry.ports))
            return false;
        if(!Arrays.equals(macBytes, entry.macBytes))
            return false;
        // location is the only field compared null-safely; ports are compared element by element
        // with Arrays.equals.
        return location == null ? entry.location == null : location.equals(entry.location);
    }

    public final int hashCode()
    {
        int i = (int)(id ^ id >>> 32);
        i = 31 * i + (macBytes != null ? ArrayUtils.hashByteArray(macBytes) : 0);
        i = 31 * i + (ports != null ? ArrayUtils.hashObjectArray(ports) : 0);
        i = 31 * i + (location != null ? location.hashCode() : 0);
        return 31 * i;
    }

    public static String describePorts(ShelfSlot slots[], TreeRoleBinding treeRoleBinding)
    {
        ProtectionRole role = treeRoleBinding.getRole();
        ContextId contextId[] = treeRoleBinding.getBaseContexts();
        if(slots.length == 0)
            return Strings.NO_PORTS.format(new String[0]);
        // Only the first slot is labelled with the binding's role; later slots use NO_PROTECTION
        // and are joined with commas. The role and contexts are read before the empty check, so
        // treeRoleBinding must be non-null even when there are no slots.
        String s = ProtectedChannel.buildLabel(role, contextId, slots[0]);
        for(int i = 1; i < slots.length; i++)
            s = (
            		new StringBuffer(String.valueOf(s)))
            		.append(",")
            		.append(ProtectedChannel.buildLabel(ProtectionRole.NO_PROTECTION, contextId, slots[i]))
            		.toString();

        return s;
    }
}
