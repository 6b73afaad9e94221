/*
 * Managed object holding one timestamp in an ObservableValue that starts at the epoch in UTC.
 * setDaBase decodes a protocol object's octets into a zoned date and commits it. getDaBase builds
 * a fresh protocol object from the current value and the remembered time zone. The read-only flag
 * is stored as the store's dirty flag, and it decides whether a decoding failure is reset silently
 * or reset and reported.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;

import wmt.common.framework.ReportBuilder;
import wmt.common.framework.TypedValue;
import wmt.common.framework.ZonedDate;
import syviza.definition.ObjectDef;

public final class ManagedDateValue implements ManagedObject {

    private static final TimeZone UTC;
    private final ObjectDef key;
    private final ObservableValue store;
    private final ObjectIdentifier2 owner;
    /**
     * Time zone of the last decoded value, reapplied when the value is written out; it starts as
     * UTC.
     */
    private TimeZone timeZone;

    public ManagedDateValue(
        final String s,
        final ObjectDef key,
        final ObjectIdentifier2 owner,
        final Expression2 value) {

        timeZone = UTC;
        this.key = key;
        this.owner = owner;
        
        Class type = ZonedDate.class;
        
        this.store = new ObservableValue(
            this,
            type, 
            epochValue());
    }

    public final void setDaBase(final ProtocolObject ezbase) throws TypedValue {
        try {
            // Checked only when assertions are enabled: the protocol object must describe the same
            // definition as this value.
            assert ezbase.getDefinition().equals(key);
            final ZonedDate value = BinaryCodec.decodeTimestamp(
                ((OctetString)ezbase).getOctets());

            this.timeZone = value.getTimeZone();
            this.store.commit(value);
        } catch(final IllegalArgumentException e) {
            final String name = ezbase.getName();
            final ZonedDate value = epochValue();
            
            this.timeZone = value.getTimeZone(); 
            final ManagedDateValue editor = this;
            // When read-only, the reset is committed without complaint. Otherwise the reset value
            // is set and a TypedValue is thrown, carrying a message with the object's name and the
            // formatted reset date.
            if(this.store.isDirty()) {
                store.commit(value);
            } else {
                final String s = new StringBuffer()
                            .append(Strings.parseErrorPrefix.format(new String[0]))
                            .append(" ")
                            .append(name)
                            .append(Strings.parseErrorResetSuffix.format(new String[0]))
                            .append(" ")
                            .append(DateFormatter2.formatDate(
                                value.getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", value.getTimeZone(), false))
                            .append(".")
                            .toString();
                
                store.setValue(value);
                throw new TypedValue(s, new ReportBuilder(false, s));
            }
        }
    }

    public final ProtocolObject getDaBase(final SlotContext setmanagedobject) {
        final ProtocolObject ezbase = ObjectDefinitions.createHandler(
            key, owner, setmanagedobject);
        
        final ZonedDate currentValue = (ZonedDate) store.getValue();
        
        // Reapplying the stored zone writes a value back in the zone it was decoded in.
        ezbase.setValue(new ZonedDate(currentValue, timeZone));
        return ezbase;
    }

    public final void addManagedObjectChangeListener(final ValueChangeListener2 listener) {
        
        store.addListener(
            listener);
    }

    public final ZonedDate getCurrent() {
        return (ZonedDate) store.getValue();
    }

    public final void setReadOnly(final boolean flag) {
        store.setDirty(flag);
    }

    public final boolean isReadOnly() {
        return store.isDirty();
    }

    public final void wrote() {
        store.commitValue();
    }

    private static ZonedDate epochValue() {
        return new ZonedDate(new Date(0L), UTC);
    }

    static {
        UTC = TimeZone.getTimeZone("UTC");
    }
}
