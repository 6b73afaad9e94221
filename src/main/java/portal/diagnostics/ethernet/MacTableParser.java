/*
 * Decodes a packed byte array of fixed 13-byte records into MacEntry objects, all in the
 * constructor. Each record's port mask is mapped to ShelfSlot values for the given component
 * variant. getEntries and isEmpty only read the result.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentVariant;
import unnamed.MacEntry;
import unnamed.ShelfSlot;
import unnamed.ViewMode;

public final class MacTableParser {
    private MacEntry[] entries;

    public MacTableParser(byte[] data, ComponentVariant var) {
        this(0, data, var);
    }

    public MacTableParser(int sourceSlot, byte[] data,
                          ComponentVariant variant) {
        // Each entry: 2 bytes VLAN id, 6 bytes MAC, 4 bytes port mask, 1 byte status
        final int OctetsForFrameToFrame=13;
        // Integer division drops a trailing partial record: 27 bytes give 2 entries and the last
        // byte is never read, and fewer than 13 bytes give none, so isEmpty is true.
        final int entryCount = data.length / OctetsForFrameToFrame;
        entries = new MacEntry[entryCount];
        int dataPtr = 0;
        for (int i=0; i < entryCount; i++) {
            Integer[] vlanIdCombine = new Integer[2];
            vlanIdCombine[0] = new Integer(data[dataPtr++]);
            vlanIdCombine[1] = new Integer(data[dataPtr++]);
            // Each byte is masked with 0xff before combining so a negative signed byte does not
            // sign-extend; bytes 0x01 and 0x2C give 256 + 44 = 300.
            long vlan_val = (long)((vlanIdCombine[0].intValue()&0Xff)<<8)+(long)(vlanIdCombine[1].intValue()&0xff);

            byte[] mac = new byte[]{data[dataPtr++],
                                    data[dataPtr++],
                                    data[dataPtr++],
                                    data[dataPtr++],
                                    data[dataPtr++],
                                    data[dataPtr++]};
            byte[] portMask = new byte[]{data[dataPtr++],
                                        data[dataPtr++],
                                        data[dataPtr++],
                                        data[dataPtr++]};
            ShelfSlot[] ports = portsFor(sourceSlot, portMask, variant);
            // The status byte is passed as a signed value, without the 0xff mask.
            entries[i] = new MacEntry(vlan_val,
                                      mac, ports,
                                      ViewMode.fromIndex(new Integer(data[dataPtr++]).intValue()));
        }
    }

    private static ShelfSlot[] portsFor(int slot, byte[] portString,
                                        ComponentVariant variant) {
        final ShelfSlot[] slotDefs = ShelfSlot.getSlotsFor(variant);
        // With six or fewer slot definitions only the last mask byte counts: bits 0 to 3 give
        // PORT_1 to PORT_4, bits 5 and 6 give CHANNEL_6 and CHANNEL_7, and bits 4 and 7 are
        // ignored; 0x21 yields PORT_1 and CHANNEL_6.
        if (slotDefs.length <= 6) {
            int n = portString[3];
            List out = new ArrayList();
            if ((n&0x1)==1)
                out.add(ShelfSlot.PORT_1);
            if ((n&0x2)==2)
                out.add(ShelfSlot.PORT_2);
            if ((n&0x4)==4)
                out.add(ShelfSlot.PORT_3);
            if ((n&0x8)==8)
                out.add(ShelfSlot.PORT_4);
            if ((n&0x20)==0x20)
                out.add(ShelfSlot.CHANNEL_6);
            if ((n&0x40)==0x40)
                out.add(ShelfSlot.CHANNEL_7);
            return (ShelfSlot[])out.toArray(new ShelfSlot[0]);
        }

        List out = new ArrayList();
        for (int i = 0; i < slotDefs.length; i++) {
            ShelfSlot s = slotDefs[i];
            if (s.getIndex() == slot) {
                // Bytes are counted from the end of the mask: a count of 10 gives mask 9, byte
                // index 4 - 1 - 1 = 2 and bit 1 of that byte.
                int mask = s.getCount() - 1;
                int ptr = portString.length - 1 - mask / 8;
                if (0 != (portString[ptr] & (1 << (mask % 8))))
                    out.add(s);
            }
        }
        return (ShelfSlot[])out.toArray(new ShelfSlot[0]);
    }

    public final MacEntry[] getEntries() {
        return entries;
    }

    public final boolean isEmpty() {
        if (entries.length == 0)
            return true;
        return false;
    }
}
