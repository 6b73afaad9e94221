/*
 * Builds a label from an enabled or disabled prefix chosen by the context's status, then a space
 * and a fixed suffix; the invoke argument is not used.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

final class PrefixedLabelFormatter implements ReflectiveInvoker
{
    PrefixedLabelFormatter(final ModelStatus context, final String suffix)
    {
        this.context = context;
        this.suffix = suffix;
    }

    public final Object invoke(final Object source)
    {
        final PrefixedLabelFormatter frmt = this;

        StringBuffer result = null;

        // The status is read on each call, so the same formatter produces different text as the
        // status changes.
        if (frmt.context.getStatus2().isEnabled())
        {
            result = new StringBuffer().append(Strings.ENABLED_PREFIX.format(new String[0]));
        }
        else
        {
            result = new StringBuffer().append(Strings.DISABLED_PREFIX.format(new String[0]));
        }

        result.append(" ");
        result.append(frmt.suffix);

        return result.toString();
    }


    private ModelStatus context;
    private String suffix;
}
