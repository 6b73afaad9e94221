/*
 * Enumerates modem capacity settings. Each entry has a display name, a numeric code, a tributary
 * medium and a tributary count, and can report the bit rate it carries. Every entry is created in
 * the static block before CAPACITY_SETTING, mostly through short constructors that lead into the
 * main one. Fixed entries take bandwidth from the medium's bit count for the capacity, while
 * createMbpsCapacity entries are adaptive and multiply a per-unit rate by the capacity. Pair-built
 * entries also keep a count per modulation, and getMaxRate adds the bits of an extra encoding at
 * the stored mode.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import wmt.common.framework.TransmissionRate;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

public final class ModemCapacity extends EnumBase {
    public final static EnumRegistry CAPACITY_SETTING;

    /**
     * Tributary type, which must not be null; for non-adaptive entries bandwidth is its getBits of
     * the capacity.
     */
    private final TransmissionRate medium;
    /**
     * Tributary count; for pair-built entries it is the count of the first modulation in
     * DefinitionComparator order, not the count passed in.
     */
    private int capacity;
    /**
     * True only for entries from createMbpsCapacity, and it makes bandwidthFor use unitRate times
     * capacity.
     */
    private final boolean adaptive;
    /**
     * Bits per second per unit: the given rate for adaptive entries and the medium's bit rate for
     * all others.
     */
    private long unitRate;
    /**
     * Number of extra tributaries of type encoding that getMaxRate adds; it is 0 unless the
     * seven-argument constructor sets it.
     */
    private final int mode;
    /**
     * Medium of the extra tributaries, which is the main medium unless the seven-argument
     * constructor gives another.
     */
    private final TransmissionRate encoding;
    // capacity per modulation, for adaptive modulation settings
    private SortedMap thresholds;

    static {
        // Code 0 entry with UNKNOWN medium and capacity 0.
        new ModemCapacity("Unknown", null, TransmissionRate.UNKNOWN, 0, 0);
        new ModemCapacity("8xE1", null, TransmissionRate.E1, 8, 1);
        new ModemCapacity("16xE1", null, TransmissionRate.E1, 16, 2);
        new ModemCapacity("32xE1", null, TransmissionRate.E1, 32, 3);
        new ModemCapacity("4xDS1", null, TransmissionRate.DS1, 4, 4);
        new ModemCapacity("8xDS1", null, TransmissionRate.DS1, 8, 5);
        new ModemCapacity("12xDS1", null, TransmissionRate.DS1, 12, 6);
        new ModemCapacity("28xDS1", null, TransmissionRate.DS1, 28, 7);
        new ModemCapacity("1xE3", null, TransmissionRate.E3, 1, 8);
        new ModemCapacity("2xE3", null, TransmissionRate.E3, 2, 9);
        new ModemCapacity("3xE3", null, TransmissionRate.E3, 3, 10);
        new ModemCapacity("4xE3", null, TransmissionRate.E3, 4, 11);
        new ModemCapacity("5xE3", null, TransmissionRate.E3, 5, 12);
        new ModemCapacity("6xE3", null, TransmissionRate.E3, 6, 13);
        new ModemCapacity("7xE3", null, TransmissionRate.E3, 7, 14);
        new ModemCapacity("8xE3", null, TransmissionRate.E3, 8, 15);
        new ModemCapacity("1xDS3", null, TransmissionRate.DS3, 1, 16);
        new ModemCapacity("2xDS3", null, TransmissionRate.DS3, 2, 17);
        new ModemCapacity("3xDS3", null, TransmissionRate.DS3, 3, 18);
        new ModemCapacity("4xDS3", null, TransmissionRate.DS3, 4, 19);
        new ModemCapacity("5xDS3", null, TransmissionRate.DS3, 5, 20);
        new ModemCapacity("6xDS3", null, TransmissionRate.DS3, 6, 21);
        new ModemCapacity("1xSTM1", null, TransmissionRate.STM1_OC3, 1, 22);
        new ModemCapacity("2xSTM1", null, TransmissionRate.STM1_OC3, 2, 23);
        // These three codes also use UNKNOWN medium and capacity 0.
        new ModemCapacity("10BaseT", null, TransmissionRate.UNKNOWN, 0, 24);
        new ModemCapacity("100BaseT", null, TransmissionRate.UNKNOWN, 0, 25);
        new ModemCapacity("1GigEth", null, TransmissionRate.UNKNOWN, 0, 26);
        new ModemCapacity("14xDS1", null, TransmissionRate.DS1, 14, 27);
        new ModemCapacity("16xDS1", null, TransmissionRate.DS1, 16, 28);
        new ModemCapacity("1xOC3", null, TransmissionRate.STM1_OC3_ANSI, 1, 29);
        new ModemCapacity("2xOC3", null, TransmissionRate.STM1_OC3_ANSI, 2, 30);
        new ModemCapacity("4xE1", null, TransmissionRate.E1, 4, 31);
        new ModemCapacity("48xE1", null, TransmissionRate.E1, 48, 32);
        new ModemCapacity("64xE1", null, TransmissionRate.E1, 64, 33);
        new ModemCapacity("56xDS1", null, TransmissionRate.DS1, 56, 34);
        new ModemCapacity("84xDS1", null, TransmissionRate.DS1, 84, 35);
        new ModemCapacity("75xE1", null, TransmissionRate.E1, 75, 36);
        new ModemCapacity("1xOC192", null, TransmissionRate.STM1_OC3_ANSI, 64, 37);
        new ModemCapacity("5xE1", null, TransmissionRate.E1, 5, 38);
        new ModemCapacity("10xE1", null, TransmissionRate.E1, 10, 39);
        new ModemCapacity("20xE1", null, TransmissionRate.E1, 20, 40);
        new ModemCapacity("40xE1", null, TransmissionRate.E1, 40, 41);
        new ModemCapacity("52xE1", null, TransmissionRate.E1, 52, 42);
        new ModemCapacity("32xDS1", null, TransmissionRate.DS1, 32, 43);
        new ModemCapacity("70xDS1", null, TransmissionRate.DS1, 70, 44);
        new ModemCapacity("100xDS1", null, TransmissionRate.DS1, 100, 45);
        new ModemCapacity("106xE1", null, TransmissionRate.E1, 106, 46, 100);
        new ModemCapacity("127xDS1", null, TransmissionRate.DS1, 127, 47);
        new ModemCapacity("27xE1", null, TransmissionRate.E1, 27, 48);
        new ModemCapacity("61xDS1", null, TransmissionRate.DS1, 61, 49);
        new ModemCapacity("93xE1", null, TransmissionRate.E1, 93, 50);
        new ModemCapacity("1xSTM1 +", "<html>Enhanced Gain</html>", TransmissionRate.STM1_OC3, 1, 51);
        new ModemCapacity("100xE1", null, TransmissionRate.E1, 100, 52);
        // Code 53 maps qpsk to 21, qam16 to 42 and qam64 to 63. The last pair's 63 is passed on as
        // capacity, but the main constructor replaces it with the count of whichever modulation
        // DefinitionComparator puts first.
        new ModemCapacity("21 / 42 / 63xE1", "<html>Adaptive Modulation - 27.5 Mhz Channel</html>", TransmissionRate.E1, 53, createEntry(21, ModulationType.qpsk), createEntry(42, ModulationType.qam16), createEntry(63, ModulationType.qam64));
        // Adaptive entries: the first argument is the per-unit rate, and the name comes from rate
        // times count. Here 2081301 × 123 = 256000023, so the name starts with 256 Mbps and
        // bandwidthFor(123) returns 256000023.
        createMbpsCapacity(2081301, 123, null, TransmissionRate.E1, 54);
        createMbpsCapacity(2080000, 150, null, TransmissionRate.E1, 55);
        createMbpsCapacity(2087720, 171, null, TransmissionRate.E1, 56);
        // A DS1 case of the same rule: 1568000 × 125 = 196000000, which gives 196 Mbps.
        createMbpsCapacity(1568000, 125, null, TransmissionRate.DS1, 57);
        createMbpsCapacity(1574851, 167, null, TransmissionRate.DS1, 58);
        createMbpsCapacity(1567308, 208, null, TransmissionRate.DS1, 59);
        createMbpsCapacity(1579647, 226, null, TransmissionRate.DS1, 60);
        new ModemCapacity("1xOC3 +", "<html>Enhanced Gain</html>", TransmissionRate.STM1_OC3_ANSI, 1, 61);
        new ModemCapacity("2xE1", null, TransmissionRate.E1, 2, 62);
        new ModemCapacity("10 / 20 / 30xE1", "<html>Adaptive Modulation - 13.8 Mhz Channel</html>", TransmissionRate.E1, 63, createEntry(10, ModulationType.qpsk), createEntry(20, ModulationType.qam16), createEntry(30, ModulationType.qam64));
        new ModemCapacity("5 / 10 / 15xE1", "<html>Adaptive Modulation - 7.0 Mhz Channel</html>", TransmissionRate.E1, 64, createEntry(5, ModulationType.qpsk), createEntry(10, ModulationType.qam16), createEntry(15, ModulationType.qam64));
        // Code 65 carries one STM1 plus one extra E1, using mode 1 with encoding E1, so getMaxRate
        // is STM1_OC3.getBits(1) plus E1.getBits(1).
        new ModemCapacity("STM1+E1", null, TransmissionRate.STM1_OC3, 1, 65, 1, TransmissionRate.E1);
        new ModemCapacity("2xSTM1+E1", null, TransmissionRate.STM1_OC3, 2, 91, 1, TransmissionRate.E1);
        // The name and code come from the CapacityType, and a single qpsk pair of 10 makes the
        // capacity 10.
        new ModemCapacity(CapacityType.etsi56Mhz, null, TransmissionRate.E1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi5Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi10Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi20Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi30Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi40Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi50Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity(CapacityType.ansi80Mhz, null, TransmissionRate.DS1, createEntry(10, ModulationType.qpsk));
        new ModemCapacity("Extra 1xE1", null, TransmissionRate.E1, 1, 74);

        // Placeholder codes in this set use E1, and every other placeholder uses DS1.
        Set e1Values = new HashSet(Arrays.asList(new Integer[]{
            NumberUtil.boxInt(83), NumberUtil.boxInt(84), NumberUtil.boxInt(85), NumberUtil.boxInt(86), NumberUtil.boxInt(87), NumberUtil.boxInt(89)
        }));

        // Placeholder entries for the remaining codes up to 99; 91 is defined above
        int value = 75;
        int end = 100;

        // For example, code 84 becomes Unknown84 on E1 and code 90 becomes Unknown90 on DS1, each
        // with capacity 1.
        while (value < end) {
            if (value != 91) {
                new ModemCapacity((new StringBuffer())
                        .append("Unknown").append(value).toString(), null, e1Values.contains(NumberUtil.boxInt(value)) ? TransmissionRate.E1 : TransmissionRate.DS1, 1, value);
            }

            value++;
        }

        // Created only after all the entries above have been constructed.
        CAPACITY_SETTING = new EnumRegistry("Modem Capacity Setting", ModemCapacity.class, new ModemCapacityFactory());
        new ProtocolConverter2();
    }

    /**
     * Entry for a caller-supplied name and code, with UNKNOWN medium and capacity 0.
     */
    public ModemCapacity(String name, int value) {
        this(name, (String) null, TransmissionRate.UNKNOWN, 0, value);
    }

    /**
     * Non-adaptive entry whose unit rate is the medium's bit rate and whose extra tributary count
     * is 0.
     */
    private ModemCapacity(String name, String description, TransmissionRate medium, int capacity, int value) {
        this(name, description, medium, capacity, value, false, medium.getBitRate(), capacity);
    }

    /**
     * Needs at least one pair, because the last pair is read before the main constructor runs; an
     * empty pair list throws ArrayIndexOutOfBoundsException.
     */
    private ModemCapacity(String name, String description, TransmissionRate medium, int value, Pair... pairs) {
        this(name, description, medium, ((Integer)pairs[pairs.length - 1]._x).intValue(), value, false, medium.getBitRate(), ((Integer)pairs[pairs.length - 1]._x).intValue(), 0, medium, pairs);
    }

    /**
     * Works like the pair constructor above, but the name and code come from the CapacityType.
     */
    private ModemCapacity(CapacityType type, String description, TransmissionRate medium, Pair... pairs) {
        this(type.getName(), null, medium, ((Integer)pairs[pairs.length - 1]._x).intValue(), type.getCode(), false, medium.getBitRate(), ((Integer)pairs[pairs.length - 1]._x).intValue(), 0, medium, pairs);
    }

    /**
     * Adds mode extra tributaries of type encoding on top of the main medium.
     */
    private ModemCapacity(String name, String description, TransmissionRate medium, int capacity, int value, int mode, TransmissionRate encoding) {
        this(name, null, medium, capacity, value, false, medium.getBitRate(), capacity, mode, encoding);
    }

    private ModemCapacity(String name, String description, TransmissionRate medium, int value, int capacity, int throughput) {
        this(name, null, medium, 106, 46, false, medium.getBitRate(), 100);
    }

    private ModemCapacity(String name, String description, TransmissionRate medium, int capacity, int value, boolean adaptive, long unitRate, int limit) {
        this(name, description, medium, capacity, value, adaptive, unitRate, limit, 0, medium);
    }

    private ModemCapacity(
        String name, String description, TransmissionRate medium, int capacity, int value, boolean adaptive, long unitRate, int limit, int mode, TransmissionRate encoding,
        Pair... pairs) {
        super(name, value);
        // A fresh map for each entry, ordered by DefinitionComparator rather than by the natural
        // order of the keys.
        thresholds = new TreeMap(new DefinitionComparator());
        this.unitRate = unitRate;
        this.mode = mode;
        this.encoding = encoding;
        Checks.requireNonNull(medium);
        this.medium = medium;

        if (pairs.length > 0) {
            Pair[] entries = pairs;
            int count = pairs.length;

            for (int index = 0; index < count; index++) {
                Pair pair = entries[index];

                // Keys are modulations and values are counts; a modulation that repeats, or
                // compares equal under the comparator, keeps the later count.
                thresholds.put(pair._y, pair._x);
            }

            // The stored capacity is the count at the first key, which overrides the capacity
            // argument.
            this.capacity = ((Integer) thresholds.get(thresholds.firstKey())).intValue();
        } else {
            this.capacity = capacity;
        }

        this.adaptive = adaptive;
    }

    private static ModemCapacity createMbpsCapacity(int rate, int capacity, String description, TransmissionRate medium, int value) {
        // Both the multiply and the divide are int operations, so the product is truncated to
        // whole Mbps before Math.floor sees it. The shown products stay below Integer.MAX_VALUE,
        // the largest being 1579647 × 226 = 357000222, and larger ones would overflow int. For
        // example, 2087720 × 171 = 357000120 gives 357.
        int mbps = (int) Math.floor(rate * capacity / 1000000);
        StringBuilder s = new StringBuilder();
        s.append(mbps).append(" Mbps (").append(medium.getName()).append(" Capable)");

        // Stored as adaptive with unitRate set to rate, so bandwidth is rate times whatever count
        // is passed to bandwidthFor.
        return new ModemCapacity(s.toString(), null, medium, capacity, value, true, rate, capacity);
    }

    public final int getCapacity() {
        return capacity;
    }

    public final boolean isAdaptive() {
        return adaptive;
    }

    public final long getUnitRate() {
        return unitRate;
    }

    public final long getMaxRate() {
        // Main bandwidth at the stored capacity, plus encoding.getBits(mode) for the extra
        // tributaries.
        return bandwidthFor(capacity) + encoding.getBits(mode);
    }

    /**
     * The argument shadows the field, so any count can be priced. Adaptive entries give unitRate ×
     * capacity as a long, for example 1567308 × 208 = 326000064 for code 59, and other entries use
     * the medium's getBits.
     */
    public final long bandwidthFor(int capacity) {
        if (isAdaptive()) {
            return unitRate * capacity;
        } else {
            return medium.getBits(capacity);
        }
    }

    /**
     * _x holds the boxed count and _y the modulation, which is the layout the constructors read.
     */
    private static Pair createEntry(int value, ModulationType modulation) {
        return new Pair(NumberUtil.boxInt(value), modulation);
    }
}
