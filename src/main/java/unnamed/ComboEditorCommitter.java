/*
 * Commits a combo box edit into a ComboState. For an Integer item the editor text is parsed and
 * stored before committing, and any other item is committed as it stands. Parse and argument
 * errors revert silently, while other exceptions are printed and then reverted.
 */
package unnamed;

import javax.swing.ComboBoxEditor;

public final class ComboEditorCommitter implements ComboEditorAcceptor
{
	public final boolean accept(ComboBoxEditor editor, Object selectedItem, ComboState handle, boolean itemSelected)
	{
		try
		{
			// The cast to NumericComboEditor is only attempted for Integer items, so editors for
			// other item types are never parsed.
			if (selectedItem instanceof Integer)
			{
				handle.setValue(NumberUtil.boxInt(((NumericComboEditor)editor).parseValue()));
			}
			else
			{
				return handle.commit();
			}
			
			return handle.commit();
		}
		catch (NumberFormatException nfe)
		{
		}
		catch (IllegalArgumentException iae)
		{
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Every failing path ends here, and the method still returns true after reverting.
		handle.revert();
		
		return true;
	}
}
