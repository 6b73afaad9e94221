package unnamed;

/**
 * Creates OspfAreaMode entries for a registry from a name and an ordinal.
 */
final class AreaModeFactory extends AbstractEntryFactory {

    public final EnumBase create(String name, int value) {
        return new OspfAreaMode(name, value);
    }
}
