/*
 * Named enumeration of line and tributary rates, each holding a bit rate in bits per second, an
 * overhead figure, a rounded nominal rate and the interface standard it belongs to. The getters
 * turn the bit rate into Mbps, bit counts for a multiple, frame counts through IntegerReconciler
 * and a Decimal value, and isApplicable decides which rates fit a circuit type. All instances,
 * including several kept in no field, are built in the static block.
 */
package wmt.common.framework;

import unnamed.CircuitType;
import unnamed.NamedEnumBase;
import unnamed.EnumRegistry;
import unnamed.TimeSource;
import unnamed.Decimal;
import portal.publishers.IntegerReconciler;

public final class TransmissionRate extends NamedEnumBase implements TimeSource, RateTable {
    public static final EnumRegistry TRIBUTARY_TYPE;
    /**
     * Bits per second; UNKNOWN, None, AUXILIARY and MBPS hold 1.
     */
    private final int                bitRate;
    private final int                overhead;
    public static final TransmissionRate UNKNOWN;
    public static final TransmissionRate AUXILIARY;
    public static final TransmissionRate E1;
    public static final TransmissionRate E3;
    public static final TransmissionRate DS1;
    public static final TransmissionRate DS3;
    public static final TransmissionRate STM1_OC3;
    public static final TransmissionRate STM1_OC3_ANSI;
    private static TransmissionRate      STM1_OC3_ETSI;
    public static final TransmissionRate MBPS;
    /**
     * The rate that restricts nothing: UNKNOWN, which isApplicable accepts for any circuit type
     * (judgement from PortPanel, where an unrestricted unit matches any setting group).
     */
    public static final TransmissionRate UNRESTRICTED;
    private final InterfaceStandard      standard;
    /**
     * Rounded rate used by getNominalBits, e.g. 2000000 for E1 against its exact 2048000; rates
     * built through the shorter constructors take their bit rate here.
     */
    private final int                    nominalRate;

    private TransmissionRate(String name, int code, int bitRate, InterfaceStandard interfaceStandard, byte marker) {
        this(name, code, bitRate, 0, interfaceStandard);
    }

    private TransmissionRate(String name, int code, int bitRate, int overhead, InterfaceStandard interfaceStandard) {
        this(name, code, bitRate, 0, interfaceStandard, bitRate);
    }

    private TransmissionRate(String name, int code, int bitRate, int overhead, InterfaceStandard interfaceStandard, int nominalRate) {
        super(name, code);
        this.standard = interfaceStandard;
        this.bitRate = bitRate;
        this.overhead = overhead;
        this.nominalRate = nominalRate;
    }

    public final int getOverhead() {
        return this.overhead;
    }

    /**
     * Checks run in order: UNKNOWN and AUXILIARY fit every circuit type; after that each known
     * circuit type accepts only its own rates, CIRCUIT_3 DS1, CIRCUIT_4 DS3, CIRCUIT_1 E1,
     * CIRCUIT_2 E3 and CIRCUIT_5 any of the three STM1/OC3 rates. For other rates, a circuit type
     * matching none of these, null included, throws IllegalArgumentException.
     */
    public final boolean isApplicable(CircuitType circuitType) {
        if (this == TransmissionRate.UNKNOWN) {
            return true;
        }
        if (this == TransmissionRate.AUXILIARY) {
            return true;
        }
        if (circuitType == CircuitType.CIRCUIT_3) {
            return this == TransmissionRate.DS1;
        }
        if (circuitType == CircuitType.CIRCUIT_4) {
            return this == TransmissionRate.DS3;
        }
        if (circuitType == CircuitType.CIRCUIT_1) {
            return this == TransmissionRate.E1;
        }
        if (circuitType == CircuitType.CIRCUIT_2) {
            return this == TransmissionRate.E3;
        }
        if (circuitType == CircuitType.CIRCUIT_5) {
            return this == TransmissionRate.STM1_OC3 || this == TransmissionRate.STM1_OC3_ETSI || this == TransmissionRate.STM1_OC3_ANSI;
        }
        throw new IllegalArgumentException("Unknown type " + circuitType);
    }

    public final long getBitRate() {
        return this.bitRate;
    }

    /**
     * Divides by one million in floating point: E1 gives 2048000 / 1000000 = 2.048 and DS3 gives
     * 44.736.
     */
    public final double getRateMbps() {
        return this.bitRate / 1000000.0;
    }

    @Override
    public final int getFrameCount(int n) {
        return IntegerReconciler.reconcile(this.bitRate, n);
    }

    @Override
    public final long getBits(int n) {
        // Widening to long before multiplying keeps large products exact: STM1/OC3 at 155520000
        // times 20 is 3110400000, beyond the int range.
        return n * (long)this.bitRate;
    }

    /**
     * n is scaled by one million in long arithmetic, so 3 reaches IntegerReconciler as 3000000
     * together with the bit rate.
     */
    public final int getTimedFrames(int n) {
        return IntegerReconciler.reconcile(this.bitRate, n * 1000000L);
    }

    /**
     * E1 with n = 2 multiplies 2.048 by 2.
     */
    public final Decimal getRateValue(int n) {
        // The result is the Mbps rate times the argument.
        return new Decimal(this.getRateMbps()).multiply(new Decimal(n));
    }

    @Override
    public final long getTimestamp() {
        // The bit count for one unit, which equals the bit rate, e.g. 1544000 for DS1.
        return this.getBits(1);
    }

    public final InterfaceStandard getStandard() {
        return this.standard;
    }

    /**
     * The group a rate belongs to is its interface standard (ETSI or ANSI); PortPanel compares
     * it with the group of the port setting.
     */
    public final InterfaceStandard getGroup() {
        return this.standard;
    }

    /**
     * Same long widening as getBits but on the nominal rate: DS1 with n = 4 gives 6000000 rather
     * than 6176000.
     */
    public final long getNominalBits(int n) {
        return n * (long)this.nominalRate;
    }

    TransmissionRate(String name, int code, int bitRate, InterfaceStandard interfaceStandard) {
        this(name, code, 1, interfaceStandard, (byte) 0);
    }

    static {
        // Two registries are built before any rate; only the first is kept in a field.
        TRIBUTARY_TYPE = new EnumRegistry("tributary type", TransmissionRate.class, new ComponentFactory2());
        new EnumRegistry(" bus type", TransmissionRate.class, new ComponentFactory2());
        UNKNOWN = new TransmissionRate("Unknown", -99, 1, InterfaceStandard.unknown, (byte) 0);
        new TransmissionRate("None", -98, 1, InterfaceStandard.unknown, (byte) 0);
        AUXILIARY = new TransmissionRate("Auxiliary", 0, 1, InterfaceStandard.unknown, (byte) 0);
        // Rates with a rounded nominal value use the full constructor; E1 and DS1 carry overheads
        // 63 and 84, the others 0.
        E1 = new TransmissionRate("E1", 1, 2048000, 63, InterfaceStandard.etsi, 2000000);
        E3 = new TransmissionRate("E3", 2, 34368000, 0, InterfaceStandard.etsi, 34000000);
        DS1 = new TransmissionRate("DS1", 3, 1544000, 84, InterfaceStandard.ansi, 1500000);
        DS3 = new TransmissionRate("DS3", 4, 44736000, 0, InterfaceStandard.ansi, 44000000);
        // STM0 and STS1 go through the constructor with the marker byte, which gives overhead 0
        // and a nominal rate equal to the bit rate, e.g. 52000000 for both on STM0.
        new TransmissionRate("STM0", 5, 52000000, InterfaceStandard.etsi, (byte) 0);
        STM1_OC3 = new TransmissionRate("STM1/OC3", 6, 155520000, 0, InterfaceStandard.etsi, 150000000);
        new TransmissionRate("STS1", 7, 51840000, InterfaceStandard.etsi, (byte) 0);
        // The three STM1/OC3 rates share name and bit rate and differ in code and standard: 6 and
        // 9 are ETSI, 8 is ANSI; isApplicable accepts all three for CIRCUIT_5.
        STM1_OC3_ANSI = new TransmissionRate("STM1/OC3", 8, 155520000, 0, InterfaceStandard.ansi, 150000000);
        TransmissionRate.STM1_OC3_ETSI = new TransmissionRate("STM1/OC3", 9, 155520000, 0, InterfaceStandard.etsi, 150000000);
        MBPS = new TransmissionRate(" Mbps", 1000, 1, InterfaceStandard.unknown, (byte) 0);
        UNRESTRICTED = UNKNOWN;
    }
}
