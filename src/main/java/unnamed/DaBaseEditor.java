package unnamed;

/**
 * An editable value of a record that is written to the device as a protocol object.
 */
public interface DaBaseEditor {
    ProtocolObject getDaBase(SlotContext context);

    boolean isReadOnly();

    void wrote();
}
