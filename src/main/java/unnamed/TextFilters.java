package unnamed;

/**
 * Character sets that text fields accept.
 */
public final class TextFilters {
    /**
     * The characters of a signed decimal number.
     */
    public static final Character[] decimalFilter = {
        Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'),
        Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'),
        Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('.'), Character.valueOf('-')
    };

    private TextFilters() {
    }
}
