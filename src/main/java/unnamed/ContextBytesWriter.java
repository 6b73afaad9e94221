/*
 * Writes a context id into the octet-string slot as the bytes of its describe() text, with the
 * ContextProvider wildcard written as ContextId.INVALID.
 */
package unnamed;

final
class ContextBytesWriter
    extends OctetString
{
    public final void setValue(final Object inContextId)
    {
        Object id = inContextId;

        if (id.equals(ContextProvider.WILDCARD)) {
            id = wmt.common.framework.ContextId.INVALID;
        }

        // Any other value must be a ContextId or the cast throws; getBytes uses the platform
        // default charset.
        String contextString = ((wmt.common.framework.ContextId)id).describe();

        rejectBytes( contextString.getBytes());
    }

    ContextBytesWriter(SlotContext outer
                    , syviza.definition.ObjectDef slot
                    , ObjectIdentifier2 id)
    {
        super(outer, slot, id);
    }
}
