package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

final class FormattedSpinnerEditor extends JSpinner.DefaultEditor
{
	private NumberFormatter formatter;
    private DecimalSpinner model;
	
	/**
	 * Construct a <b>FormattedSpinnerEditor</b> for the JSpinner.
	 * @param decimalSpinner the parent <b>DecimalSpinner</b> component.
	 * @param spinner the spinner being edited.
	 * @param format a DecimalFormat instance that determines how the value of the JSpinner will be displayed.
	 * @see JSpinner
	 */
	public FormattedSpinnerEditor(DecimalSpinner decimalSpinner, JSpinner spinner, DecimalFormat format)
	{
		super(spinner);
		formatter = null;
        model = decimalSpinner;
		JFormattedTextField textField;
		(textField = getTextField()).setEditable(true);
		textField.setHorizontalAlignment(SwingConstants.LEFT);
		applyFormat(format);
	}

	/**
	 * Apply a new DecimalFormat instance that determines how the value of the JSpinner will be displayed.
	 * @param format a new DecimalFormat instance that determines how the values of the JSpinner will be displayed.
	 */
	public void applyFormat(DecimalFormat format)
	{
		// Replaces the formatter factory, then sizes the field from the formatted minimum and
		// maximum. For example, "-10.5" and "100.0" give max(5,5)-1=4 columns. A parse failure
		// leaves the width unchanged.
		formatter = new BoundedNumberFormatter(model, format);
		DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
		JFormattedTextField textField;
		(textField = getTextField()).setFormatterFactory(factory);
		FormattedSpinnerEditor editor;
		BigDecimalSpinnerModel spinnerModel = model.getSpinnerModel();
		NumberFormatter fieldFormatter = (NumberFormatter)(editor = this).getTextField().getFormatter();
		JFormattedTextField field = (editor = this).getTextField();
		try
		{
            String minText = fieldFormatter.valueToString(spinnerModel.getMinimum());
            String maxText = fieldFormatter.valueToString(spinnerModel.getMaximum());
            field.setColumns(Math.max(minText.length(), maxText.length()) - 1);
		}
		catch(ParseException e) { }
	}

	public NumberFormatter getFormatter2()
	{
		return formatter;
	}
	
	public void setForeground(Color color)
	{
		super.setForeground(color);
		int cnt = getComponentCount();
		// The text field exists only once the editor has children, so the guard avoids touching it
		// during super construction.
		if (cnt > 0) {
		    getTextField().setForeground(color);
		}
	}
}
