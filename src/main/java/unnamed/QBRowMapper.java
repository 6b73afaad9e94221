/*
 * Builds a Palette for one IP interface row. It reads the interface number, name, tributary
 * addresses and the port, tag, type, DSCP, TCP and UDP settings from the row, unboxes them, and
 * passes them to the Palette constructor together with NamedEnumValue.NONE and a final true. When
 * the adapter cell holds a value, that value is attached to the palette. assign returns false and
 * writes nothing.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;
import portal.status.ip.IpInterfacesFactory;
import syviza.definition.MibDefinitions;

final class QBRowMapper implements Instantiator {
    private ValueCell source;

    QBRowMapper(ValueCell adapterCell) {
        source = adapterCell;
    }

    public final boolean assign(MutableTable row, Object value) {
        return false;
    }

    public final Object instantiate(MutableTable row) {
        MutableTable storage = row;
        final QBRowMapper qBRowMapper = this;
        Decimal intf = (Decimal) storage.getValue2(MibDefinitions.ipInterface);
        String name = (String) storage.getValue2(MibDefinitions.ipInterfaceName);
        // Tributary addresses are built by IpInterfacesFactory from the tributary string and bit
        // columns together.
        ItemKey2[] addresses = IpInterfacesFactory.buildAddresses(
            (String) storage.getValue2(MibDefinitions.tributaryString),
            (ByteArrayKey) storage.getValue2(MibDefinitions.tributaryBits)
        );
        Decimal portNr = (Decimal) storage.getValue2(MibDefinitions.portNumber);
        Boolean csNotFirst = (Boolean) storage.getValue2(MibDefinitions.csNotFirst);
        Decimal csTag = (Decimal) storage.getValue2(MibDefinitions.csTag);
        Decimal csType = (Decimal) storage.getValue2(MibDefinitions.csType);
        Boolean ipNotFirst = (Boolean) storage.getValue2(MibDefinitions.ipNotFirst);
        Boolean tag2Active = (Boolean) storage.getValue2(MibDefinitions.tag2Active);
        Boolean dscp2Active = (Boolean) storage.getValue2(MibDefinitions.dscp2Active);
        Decimal tcpPort = (Decimal) storage.getValue2(MibDefinitions.tcpPort);
        Boolean useTcpPort = (Boolean) storage.getValue2(MibDefinitions.useTcpPort);
        Decimal udpPort = (Decimal) storage.getValue2(MibDefinitions.udpPort);
        // Every boxed value is unboxed here, so a null in any of these columns throws
        // NullPointerException. csType is looked up in SequenceSizeType.DESCRIPTOR and cast.
        Palette palette = new Palette(
            EthInterface.fromCode(intf.intValue()),
            name,
            NamedEnumValue.NONE,
            addresses,
            portNr.intValue(),
            csNotFirst.booleanValue(),
            csTag.intValue(),
            (SequenceSizeType) SequenceSizeType.DESCRIPTOR.lookup(csType.intValue()),
            ipNotFirst.booleanValue(),
            tag2Active.booleanValue(),
            dscp2Active.booleanValue(),
            tcpPort.intValue(),
            useTcpPort.booleanValue(),
            udpPort.intValue(),
            true
        );
        // The adapter is optional. Without it, the palette keeps whatever adapter its constructor
        // set.
        if (qBRowMapper.source.isPresent()) palette.setAdapter((AdapterConfig) qBRowMapper.source.getValue());
        return palette;
    }
}
