/*
 * Decides whether a combo box edit may be committed, storing either the chosen item or a value
 * parsed from the typed text into the given state.
 */
package unnamed;

import javax.swing.ComboBoxEditor;

public final class ComboEditorCommitter2 implements ComboEditorAcceptor {
    public final boolean accept(final ComboBoxEditor editor, final Object item, final ComboState result, final boolean force)
    {
        try
        {
            if (item instanceof RangeSelection)
            {
                // With force set, the range item itself is put in the editor and stored in the
                // state without parsing, and the edit is accepted.
                if (force)
                {
                    editor.setItem(item);

                    result.setValue(item);

                    return true;
                }
                else
                {
                    // Otherwise the text typed in the editor is parsed by the range item into a
                    // value, which is stored before validity is checked.
                    final RangeSelection selection = (RangeSelection)item;

                    if (selection != null)
                    {
                        // Assumes the editor is a ComboBoxEditorAdapter.
                        result.setValue(selection.parseRange(((ComboBoxEditorAdapter)editor).textField.getText()));
                    }

                    // Acceptance then depends on whether the state holds a valid value after the
                    // parsed value is stored.
                    return result.isValid();
                }
            }
            else
            {
                // Items that are not ranges are not parsed, so acceptance depends on the state as
                // it already is.
                return result.isValid();
            }
        }
        catch (final NumberFormatException ex)
        {
        }
        catch (final IllegalArgumentException iex)
        {
        }
        catch (final Exception ex)
        {
            // Number and argument errors from parsing are passed over silently; any other
            // exception is printed first, and all three cases then revert the state.
            ex.printStackTrace();
        }

        // any failure while committing rejects the edit
        result.revert();

        return true;
    }
}
