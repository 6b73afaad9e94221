/*
 * Filters items by casting each to String and passing its bytes, in the platform default charset,
 * to the TextEditor's isValid check.
 */
package portal.ui.widgets;

import unnamed.ObjectFilter;

final class BytesPredicate implements ObjectFilter {
    private TextEditor matcher;

    BytesPredicate(TextEditor type) {
        matcher = type;
    }

    public final boolean applies(Object item) {
        String text = (String)item;
        return matcher.isValid(text.getBytes());
    }
}
