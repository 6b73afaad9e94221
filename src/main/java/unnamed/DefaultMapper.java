package unnamed;

/**
 * Identity mapping: gives back its input unchanged.
 */
final class DefaultMapper implements Mapper {

    DefaultMapper() {
    }

    public final Object map(final Object input) {
        return input;
    }
}
