package unnamed;

import wmt.common.framework.TransmissionRate;

/**
 * Circuit kind tied to a transmission rate, labelled with its rate in Mbps and name.
 */
public final class CircuitType extends EnumBase implements TimeSource {
    private CircuitType(TransmissionRate speed, int ordinal) {
        // Label example: rate 2.048 with label E1 gives "2.048Mbps (E1 <circuit text>)".
        super((new StringBuffer()).append(speed.getRateValue(1).doubleValue()).append("Mbps").append(" (").append(speed.getLabel()).append(" ").append(Strings.CIRCUIT.format(new String[0])).append(")").toString(), ordinal);

        this.speed = speed;
    }

    public final TransmissionRate getSpeed() {
        return speed;
    }

    /**
     * Resolves a code to its registered constant.
     */
    public static CircuitType fromValue(final int code) {
        return (CircuitType) lookup(CircuitType.class, code);
    }

    /**
     * The timestamp is the rate's bit count at index 1.
     */
    public final long getTimestamp() {
        return speed.getBits(1);
    }

    /**
     * The unit of a circuit of this type: its transmission rate.
     */
    public final TransmissionRate getUnit() {
        return speed;
    }

    /**
     * The bit count of one circuit of this type (index 1).
     */
    public final long getRate() {
        return speed.getBits(1);
    }

    public final long getRate(int index) {
        return speed.getBits(index);
    }

    public final long getCount(int index) {
        return speed.getNominalBits(index);
    }

    private final TransmissionRate speed;

    static {
        // Ordinals start at 1 and serve as the lookup codes.
        CIRCUIT_1 = new CircuitType(TransmissionRate.E1, 1);
        CIRCUIT_2 = new CircuitType(TransmissionRate.E3, 2);
        CIRCUIT_3 = new CircuitType(TransmissionRate.DS1, 3);
        CIRCUIT_4 = new CircuitType(TransmissionRate.DS3, 4);
        CIRCUIT_5 = new CircuitType(TransmissionRate.STM1_OC3, 5);
        // The type assumed while no setting has been read.
        DEFAULT = CircuitType.CIRCUIT_1;
        // The DS1 type, for which the NCM tributaries are DS1 rather than E1 (see
        // NcmMappings.circuitTypeText and ServiceStateOperation).
        TARGET = CircuitType.CIRCUIT_3;

        // The registry is created after all constants so it sees every one of them.
        SETTING = new EnumRegistry("circuitTypeSetting", CircuitType.class, new EntryFactory2());
    }

    public static final EnumRegistry SETTING;

    /**
     * Constants built from a name carry the UNKNOWN rate.
     */
    private CircuitType(String name, int ordinal, byte dummy) {
        super(name, ordinal);

        speed = TransmissionRate.UNKNOWN;
    }

    CircuitType(String name, int ordinal) {
        this(name, ordinal, (byte) 0);
    }

    public static final CircuitType CIRCUIT_1;
    public static final CircuitType CIRCUIT_2;
    public static final CircuitType CIRCUIT_3;
    public static final CircuitType CIRCUIT_4;
    public static final CircuitType CIRCUIT_5;
    public static final CircuitType DEFAULT;
    public static final CircuitType TARGET;
}
