/*
 * Publishes a field's value after conversion: readValue casts the source field's current value to
 * Number and passes it to the converter, and refresh is passed on to the source field.
 */
package unnamed;

import portal.publishers.EditableField;
import portal.publishers.NumberToRowConverter;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Refreshable;

public final class ConvertingPublisher extends PublishedEncodedScalar implements Refreshable
{
    private final EditableField source;
    private NumberToRowConverter converter;

    public ConvertingPublisher(final EditableField source, final NumberToRowConverter converter)
    {
        super(source, converter);
        this.source = source;
        this.converter = converter;
    }

    public final void refresh() {
        this.source.refresh();
    }

    public final Object readValue()
    {
        // A source value that is not a Number makes this cast throw ClassCastException; a null
        // passes the cast and reaches the converter as null.
        return converter.convert((Number)source.readValue());
    }
}
