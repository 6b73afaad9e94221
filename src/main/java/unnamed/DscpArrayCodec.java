/*
 * Converts between an array of EthernetInternalPriority values and a ByteArrayKey that packs them
 * two bits apiece, four per byte; invoke unpacks 64 entries back into priorities.
 */
package unnamed;

import portal.publishers.ValueConverter;
import syviza.definition.EthernetInternalPriority;

final class DscpArrayCodec implements ValueConverter {
    public final Object convert(final Object source) {
        final EthernetInternalPriority[] priorities = (EthernetInternalPriority[]) source;
        final byte[] mark = new byte[priorities.length / 4];
        for (int i = 0; i < priorities.length; i++) {
            // Entry i lands in byte i >> 2 at bit offset (i & 3) * 2; for i = 5 that is byte 1,
            // shifted left by 2.
            mark[i >> 2] |= priorities[i].getCode() << ((i & 0x3) << 1);
        }
        return new ByteArrayKey(mark);
    }

    public final Object invoke(final Object source) throws UnsupportedMibEncodingException {
        final ByteArrayKey indeces = (ByteArrayKey) source;
        final byte[] bytes = indeces.getBytes();
        EthernetInternalPriority[] mark = new EthernetInternalPriority[64];
        for (int i = 0; i < mark.length; i++) {
            mark[i] = (EthernetInternalPriority) EthernetInternalPriority.descriptor.lookup(bytes[i >> 2] >> ((i & 0x3) << 1) & 0x3);
        }
        return mark;
    }
}
