package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import portal.publishers.ReflectiveInvoker;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.LabelFormatter;

/**
 * Presents a non-editable text form field, optionally including a text label descriptor.
 * This component is compatible with the Form layout.
 */
public final class TextFieldWidget implements ComponentHolder {
	final JTextField textField;
	final JLabel label;
	private final WidgetUpdateHelper binder;
	final ReflectiveInvoker source;
	
	public TextFieldWidget(LabelFormatter labelFormatter, LabelFormatter tooltipFormatter) {
		// Uses a ToStringConverter as the default source for the displayed text.
		this(labelFormatter, tooltipFormatter, new ToStringConverter());
	}

	public TextFieldWidget(LabelFormatter labelFormatter, LabelFormatter tooltipFormatter, ReflectiveInvoker source) {
		this.textField = new JTextField();
		this.label = new JLabel();
		this.binder = new WidgetUpdateHelper();
		this.source = source;
		// The field only displays bound values and is never typed into.
		this.textField.setEditable(false);
		if (tooltipFormatter != null) {
			// Formatters are applied once with no arguments; a null formatter leaves the tooltip
			// or label empty.
			this.textField.setToolTipText(tooltipFormatter.format(new String[0]));
		}
		if (labelFormatter != null) {
			this.label.setText(labelFormatter.format(new String[0]));
		}
	}

	/**
	 * Returns the Component corresponding to this editor panel.
	 */	
	public final JComponent getEditorComponent() {
		return this.textField;
	}
	
	public final JTextField getTextField() {
		return this.textField;
	}

	/**
	 * Binds the specified publishers to this text field component.
	 */	
	public final void bind(ValueCell labelValue, ValueCell enabledValue) {
		// Both publishers are attached together so a change in either the text or the enabled flag
		// reruns the same updater.
		this.binder.attachAll(new Subscribable[] { labelValue, enabledValue }, this.textField, new LabelUpdater(this, labelValue, enabledValue));
	}

	public final JLabel getLabel() {
		return this.label;
	}

}
