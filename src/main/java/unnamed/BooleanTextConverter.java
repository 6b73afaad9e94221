/*
 * Converts a Boolean into the localized true or false text; the widget passed to the constructor
 * is not kept, and convert simply calls invoke.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class BooleanTextConverter implements ValueConverter
{
    BooleanTextConverter(final PrbsControlWidget prbsControlWidget) {
        super();
    }
    
    public final Object invoke(final Object o) {
        return ((Boolean)o) ? Strings.trueText.format(new String[0]) : Strings.falseText.format(new String[0]);
    }

    public final Object convert(final Object o) {
        return invoke(o);
    }
}
