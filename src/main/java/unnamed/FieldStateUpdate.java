package unnamed;

import java.util.EventObject;

/**
 * The event of a text change in a RestrictedTextField2, after its colour shows whether the
 * validator accepts the new text.
 */
final class FieldStateUpdate extends EventObject
{
    FieldStateUpdate(RestrictedTextField2 source)
    {
        super(source);
    }
}
