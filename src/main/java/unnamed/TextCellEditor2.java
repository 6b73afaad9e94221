package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * An editor for Strings.
 */
public final class TextCellEditor2 extends DefaultCellEditor
{
	/**
	 * Replaces the text field passed to super with the validating component, and the delegate is
	 * swapped as well.
	 */
	final ListenerFiringComponent editor;

	public TextCellEditor2(final MatchRule rule, final IpAddressType addressType, final boolean isRequired)
	{
		super(new JTextField());
		this.editor = new ListenerFiringComponent(rule, addressType, isRequired);
		// Editing starts after a single click.
		setClickCountToStart(1);
		this.editorComponent = this.editor;
		this.delegate = new TextCellEditorDelegate(this, addressType, isRequired);
	}
}
