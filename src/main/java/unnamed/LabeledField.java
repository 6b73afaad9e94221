/*
 * Builds a label with a keyboard mnemonic and a toggle panel holding a value selector bound to a
 * TwoSlotValue. Both are exposed for the caller to place in a form.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.EditableField;
import portal.ui.widgets.ValueSelectorWidget;
import wmt.common.gui.views.ToggleGroupPanel;

public final class LabeledField
{
	private final ToggleGroupPanel panel; 
	private JLabel label;
	
	public LabeledField(EditableField displayer, TwoSlotValue valueChooser, 
		LabelFormatter labelFormatter, char mnemonicChar)
	{
		super();
		panel = new ToggleGroupPanel();
		label = new JLabel(labelFormatter.format());
		label.setDisplayedMnemonic(mnemonicChar);
		// The selector is offered SECOND_OPTION and THIRD_OPTION, with FIRST_OPTION passed
		// separately.
		ValueSelectorWidget button = new ValueSelectorWidget(new EnumBase[] {
			ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION}, ModeOption.FIRST_OPTION);

		JComponent buttonComp1 = button.getEditorComponent();
		panel.add(buttonComp1);
		// Linking the label to the editor lets the mnemonic move focus to the selector.
		label.setLabelFor(button.getEditorComponent());
		button.bind(valueChooser);
		TreeDebugWindow.showInspector(label, valueChooser);
	}

	public final JComponent getLabel()
	{
		return label;
	}

	public final JComponent getPanel()
	{
		return panel;
	}
}
