/*
 * Alarm I/O direction constants, each built from a localized display name and an ordinal, plus a
 * registry for the alarmIoType setting that resolves values against this class.
 */
package unnamed;

/**
 *
 * Alarm I/O type of a card or interface: input, output or both.
 *
 */
public final class AlarmIoType extends EnumBase {
    public static final AlarmIoType INPUT = new AlarmIoType(Strings.alarmIoInputName.format(new String[0]), 0, (byte) 0);
    public static final AlarmIoType OUTPUT = new AlarmIoType(Strings.alarmIoOutputName.format(new String[0]), 1, (byte) 0);
    public static final AlarmIoType BIDIRECTIONAL = new AlarmIoType(Strings.alarmIoBothName.format(new String[0]), 2, (byte) 0);
    /** The setting code 0: input. */
    public static final AlarmIoType NONE = INPUT;

    /**
     * Static fields initialize in textual order, so the three constants already exist when this
     * registry is created with the class.
     */
    public static final EnumRegistry alarmIoTypeProperty = new ZeroAwareSettingType("alarmIoType", AlarmIoType.class, new DefaultCapacityFactory()); // $NON-NLS$

    private AlarmIoType(final String name, final int ordinal, final byte marker) {
        super(name, ordinal);
        assert name != null;
    }

    /**
     * The private constructor hands only name and ordinal to the base class; the byte argument is
     * not stored anywhere.
     */
    AlarmIoType(final String name, final int ordinal) {
        this(name, ordinal, (byte) 0);
    }
}
