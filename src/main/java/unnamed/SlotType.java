/*
 * Thirteen named slot values whose codes are multiples of 4096, so each occupies bits 12 to 15 of
 * an int. fromMask maps an int to the slot whose code equals those bits and ignores the others.
 */
package unnamed;

public final class SlotType extends NamedValue
{
    public static final SlotType SLOT_0;
    public static final SlotType SLOT_1;
    public static final SlotType SLOT_2;
    public static final SlotType SLOT_3;
    public static final SlotType SLOT_4;
    public static final SlotType SLOT_5;
    public static final SlotType SLOT_6;
    public static final SlotType SLOT_7;
    public static final SlotType SLOT_8;
    public static final SlotType SLOT_9;
    public static final SlotType SLOT_10;
    public static final SlotType SLOT_11;
    public static final SlotType SLOT_12;
    
    static {
        // Codes step by 0x1000: SLOT_n has code n times 4096, from 0 for SLOT_0 up to 49152
        // (0xC000) for SLOT_12.
        SLOT_0 = new SlotType("SLOT_0", 0);
        SLOT_1 = new SlotType("SLOT_1", 4096);
        SLOT_2 = new SlotType("SLOT_2", 8192);
        SLOT_3 = new SlotType("SLOT_3", 12288);
        SLOT_4 = new SlotType("SLOT_4", 16384);
        SLOT_5 = new SlotType("SLOT_5", 20480);
        SLOT_6 = new SlotType("SLOT_6", 24576);
        SLOT_7 = new SlotType("SLOT_7", 28672);
        SLOT_8 = new SlotType("SLOT_8", 32768);
        SLOT_9 = new SlotType("SLOT_9", 36864);
        SLOT_10 = new SlotType("SLOT_10", 40960);
        SLOT_11 = new SlotType("SLOT_11", 45056);
        SLOT_12 = new SlotType("SLOT_12", 49152);
    }
    
    
    
    
    private SlotType(final String name, final int code) {
        super(name, code);
    }
    
    public static SlotType fromMask(final int value) {
        // Masking with 0xF000 keeps bits 12 to 15 only. Example: 0x2345 masks to 0x2000 = 8192,
        // which is SLOT_2; 0x00FF masks to 0, which is SLOT_0.
        final int slotBits = 0xF000 & value;
        // Each code is compared in turn; the first equal one wins, and codes are distinct, so at
        // most one matches.
        if (slotBits == SlotType.SLOT_0.getCode()) {
            return SlotType.SLOT_0;
        }
        if (slotBits == SlotType.SLOT_1.getCode()) {
            return SlotType.SLOT_1;
        }
        if (slotBits == SlotType.SLOT_2.getCode()) {
            return SlotType.SLOT_2;
        }
        if (slotBits == SlotType.SLOT_3.getCode()) {
            return SlotType.SLOT_3;
        }
        if (slotBits == SlotType.SLOT_4.getCode()) {
            return SlotType.SLOT_4;
        }
        if (slotBits == SlotType.SLOT_5.getCode()) {
            return SlotType.SLOT_5;
        }
        if (slotBits == SlotType.SLOT_6.getCode()) {
            return SlotType.SLOT_6;
        }
        if (slotBits == SlotType.SLOT_7.getCode()) {
            return SlotType.SLOT_7;
        }
        if (slotBits == SlotType.SLOT_8.getCode()) {
            return SlotType.SLOT_8;
        }
        if (slotBits == SlotType.SLOT_9.getCode()) {
            return SlotType.SLOT_9;
        }
        if (slotBits == SlotType.SLOT_10.getCode()) {
            return SlotType.SLOT_10;
        }
        if (slotBits == SlotType.SLOT_11.getCode()) {
            return SlotType.SLOT_11;
        }
        if (slotBits == SlotType.SLOT_12.getCode()) {
            return SlotType.SLOT_12;
        }
        // Masked values 0xD000, 0xE000 and 0xF000 match no slot, so inputs such as 0xE001 return
        // null and callers must handle it.
        return null;
    }
}
