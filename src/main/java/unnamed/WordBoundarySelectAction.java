/*
 * Text action for an IP address field that moves the selection to a neighboring segment bounded by
 * periods, colons or slashes. Without Shift it selects the segment after the next delimiter at or
 * after the caret; with Shift it selects the segment ending at the last delimiter before the
 * caret. The selection is made by placing the caret at one end and moving it to the other, which
 * leaves the caret at the segment start. When no segment is found, or the field is missing or not
 * editable, the look and feel gives error feedback.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

final class WordBoundarySelectAction extends TextAction
{
    /**
     * The owner argument is not stored; only the action name reaches TextAction.
     */
    public WordBoundarySelectAction(final IpAddressField owner, final String name)
    {
        super(name);
    }

    public final void actionPerformed(final ActionEvent e)
    {
        // Holding Shift switches the search to run backward; without it, only delimiters ahead of
        // the caret count.
        final boolean boundariesOnly = (e.getModifiers() & ActionEvent.SHIFT_MASK) == 0;

        int end = -1;

        int start = -1;

        final JTextComponent host = getTextComponent(e);

        // Without Shift the text must pass IpAddressField.isValidText, or the action does nothing
        // and gives no feedback; a null host still goes ahead, so feedback is given below.
        final boolean processCommand = host == null ||
            IpAddressField.isValidText(host.getText()) || !boundariesOnly;

        if (processCommand)
        {
            boolean failed = true;
            if (host != null && host.isEditable())
            {
                try
                {
                    final Document doc = host.getDocument();

                    final Caret caret = host.getCaret();

                    final int dot = caret.getDot();

                    final String docText = doc.getText(0, doc.getLength());

                    if (boundariesOnly)
                    {
                        final int colon = docText.indexOf(':', dot);

                        final int period = docText.indexOf('.', dot);

                        final int first = minPositive(colon, period);

                        if (first != -1)
                        {
                            start = first + 1;

                            final int secondColon = docText.indexOf(
                                ':', start);

                            final int secondPeriod = docText.indexOf(
                                '.', start);

                            final int secondDelimeter = minPositive(
                                secondColon, secondPeriod);

                            final int terminator = docText.indexOf('/',
                                start);

                            end = minPositive(secondDelimeter, terminator);

                            if (end == -1)
                            {
                                end = docText.length();
                            }
                        }
                    }
                    else
                    {
                        // The search starts at dot - 1, so only delimiters before the caret count,
                        // and a caret at 0 finds none.
                        final int lastPeriod = docText.lastIndexOf('.',
                            dot - 1);

                        final int lastColon = docText.lastIndexOf(':',
                            dot - 1);

                        final int lastSlash = docText.lastIndexOf('/',
                            dot - 1);

                        final int lastBoundary = Math.max(Math.max(
                            lastPeriod, lastColon), lastSlash);

                        if (lastBoundary != -1)
                        {
                            end = lastBoundary;

                            final int nextToLastPeriod = docText
                                .lastIndexOf('.', end - 1);

                            final int nextToLastColon = docText
                                .lastIndexOf(':', end - 1);

                            // A slash is not used as a start boundary, so a segment starts just
                            // after a period or colon, or else at the start of the text.
                            final int nextToLastBoundary = Math.max(
                                nextToLastPeriod, nextToLastColon);

                            if (nextToLastBoundary != -1)
                            {
                                start = nextToLastBoundary + 1;
                            }
                            else
                            {
                                start = 0;
                            }
                        }
                    }

                    if (start != -1)
                    {
                        if (end != -1)
                        {
                            // setDot followed by moveDot leaves the mark at end and the caret at
                            // start, selecting the range between them.
                            caret.setDot(end);
                            caret.moveDot(start);
                        }
                        else
                        {
                            caret.setDot(start);
                        }

                        failed = false;
                    }
                }
                catch (final BadLocationException ex)
                {
                    // Reading the full document range is not expected to fail; if it does, failed
                    // stays true and feedback is given.
                    assert false;
                }
            }

            if (failed)
            {
                javax.swing.UIManager.getLookAndFeel().provideErrorFeedback(host);
            }
        }
    }

    /**
     * Combines two indexOf results, treating -1 as not found: it returns the other value when one
     * is -1, the smaller value otherwise, and -1 when both are -1. Example: (-1, 5) gives 5 and
     * (3, 5) gives 3.
     */
    private static final int minPositive(final int first, final int second)
    {
        int result;

        if (first == -1)
        {
            result = second;
        }
        else
        if (second == -1)
        {
            result = first;
        }
        else
        {
            result = Math.min(first, second);
        }

        return result;
    }

}
