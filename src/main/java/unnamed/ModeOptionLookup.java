package unnamed;

/**
 * Factory that creates mode option entries; entries made here carry no icon.
 */
final class ModeOptionLookup extends AbstractEntryFactory {
    public final EnumBase create(String s, int i) {
        return new ModeOption2(s, i, null);
    }
}
