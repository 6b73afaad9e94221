/*
 * Validates a link's target context. An INVALID target is valid with empty text, and any other
 * target gives an invalid result carrying an error message.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class ToContextValidation
    implements Operation2
{

    ToContextValidation( final ValueCell link, final LabelFormatter generator )
    {
        linkPublisher = link;
        contextLabel = generator;
    }

    public final Object operate()
    {
        final ContextLink link = (ContextLink)linkPublisher.getValue();
        // Compares by reference, so only the ContextId.INVALID instance itself counts as having no
        // target.
        if ( link.getToContextId() == ContextId.INVALID )
        {
            return new OptionalText( true, "" );
        } else
        {
            // Without a label formatter the result is still invalid, but with empty text. With
            // one, the message is filled from the formatter's label and the target-context
            // argument text.
            final OptionalText errorMessage = contextLabel != null ? 
                new OptionalText( false, Strings.TARGET_CONTEXT_ERROR.format(new String[] {
                    contextLabel.format(new String[0]), Strings.TARGET_CONTEXT_ARGUMENT.format(new String[0])
                })) : new OptionalText( false, "" );
            return errorMessage;
        }
    }

    private ValueCell linkPublisher;
    private LabelFormatter contextLabel;
}
