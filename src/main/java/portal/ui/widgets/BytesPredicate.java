package portal.ui.widgets;

import unnamed.ObjectFilter;

final class BytesPredicate implements ObjectFilter {
    private AsciiTextType matcher;

    BytesPredicate(AsciiTextType type) {
        matcher = type;
    }

    public final boolean applies(Object item) {
        String text = (String)item;
        // The text is converted to bytes with the platform default charset before matching.
        return matcher.matches(text.getBytes());
    }
}
