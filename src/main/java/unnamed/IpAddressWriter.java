package unnamed;

final
class IpAddressWriter extends OctetString
{

// Instance public methods _____________________________________________________

    @Override
    public final void setValue(Object inContextId)
    {
        // The wildcard is written as the all-zeros address

        Object id = inContextId;

        if (id.equals(ContextProvider.WILDCARD))
        {
            id = IpAddress.ALL_ZEROS_IPV4;
        }

        if (!(id instanceof IpAddress))
        {
            System.out.println( "Not an ip address " + fallback);
            if (fallback.isDefault()) {
                id = IpAddress.ALL_ZEROS_IPV4;
            } else {
                return;
            }
        }

        // Get the bytes of the address and store them
        //

        byte[] bytes = ((IpAddress)id).getBytes();

        rejectBytes(bytes);
    }

// Instance private methods ____________________________________________________

    IpAddressWriter( SlotContext outer
            , syviza.definition.ObjectDef slot
            , ObjectIdentifier2 id
            , syviza.definition.ObjectDef defaultSource)
    {
        super( outer, slot, id);

        fallback = defaultSource;
    }

    private syviza.definition.ObjectDef fallback;

}
