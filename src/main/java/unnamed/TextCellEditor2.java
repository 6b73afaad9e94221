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
		this.editor.addActionListener(this.delegate);
	}

	/**
	 * Moves the cell value in and out of the address field; an invalid address does not end the
	 * edit, nor does a blank one where a value is required.
	 */
	final class TextCellEditorDelegate extends DefaultCellEditor.EditorDelegate
	{
		private final TextCellEditor2 owner;
		private final boolean isRequired;

		TextCellEditorDelegate(final TextCellEditor2 owner, final IpAddressType addressType, final boolean isRequired)
		{
			owner.super();
			this.owner = owner;
			this.isRequired = isRequired;
		}

		public final void setValue(final Object value)
		{
			if (value instanceof Addressable)
			{
				this.owner.editor.setFieldValue((Addressable) value);
			}
			else
			{
				this.owner.editor.setText(value == null ? "" : value.toString());
			}
		}

		public final Object getCellEditorValue()
		{
			return this.owner.editor.getFieldValue();
		}

		public final boolean stopCellEditing()
		{
			if (!this.owner.editor.isFieldValid()
				&& (this.isRequired || this.owner.editor.getText().trim().length() > 0))
			{
				return false;
			}
			return super.stopCellEditing();
		}
	}
}
