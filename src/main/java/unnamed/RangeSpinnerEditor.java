/*
 * Spinner editor that shows and edits a RangeSelection as text. The constructor installs the text
 * field, one RangeFormatter for every formatter slot and a document listener. Unless the options
 * are free-form, the field's document is a TextUtil bound to a holder whose value is the current
 * column width. On each spinner change, stateChanged resizes the field, shows the selection and
 * builds an HTML tooltip of valid ranges and the maximum size. commitText pushes the typed text
 * back into the spinner.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.text.DefaultFormatterFactory;

public final class RangeSpinnerEditor
        extends JSpinner.DefaultEditor
{
    /**
     * Starts at 10; in non-free-form mode updateColumns replaces it with the width of the widest
     * range text.
     */
    private ValueHolder5 holder =
            new ValueHolder5(NumberUtil.boxInt(10));

    private RangeEditorOptions options;

    RangeSpinnerEditor(RangeEditorOptions options, JSpinner spinner)
    {
        super(spinner);
        JFormattedTextField formatField = null;

        this.options = options;

        formatField = getTextField();

        RangeEditorOptions.installField(spinner, formatField);

        if(!options.isFreeForm())
        {
            // The holder is the one handed to this document, so width changes made through it
            // reach the document.
            formatField.setDocument(
                    new TextUtil(holder, RangeEditorOptions.inputFilter));
        }
        formatField.setEditable(true);

        RangeFormatter rangeFormatter = new RangeFormatter(options);

        // The same formatter serves the default, display, edit and null cases, so the text reads
        // the same whether or not the field has focus.
        formatField.setFormatterFactory(
                new DefaultFormatterFactory(
                        rangeFormatter,
                        rangeFormatter,
                        rangeFormatter,
                        rangeFormatter));

        formatField.getDocument().addDocumentListener(
                new DocumentChangeListener2(this, options));
    }

    public final void stateChanged(ChangeEvent e)
    {
        JSpinner spinner = (JSpinner)e.getSource();

        RangeSelection selection =
           (RangeSelection)spinner.getValue();

        updateColumns(selection);

        getTextField().setValue(selection);

        // Stays null for an invalid selection, which clears any earlier tooltip.
        String tipText = null;

        if(selection.isValid())
        {
            StringBuffer buffer = new StringBuffer();

            buffer.append("<html>");

            buffer.append(Strings.validRangesLabel.format(new String[0])
                +  " ");

            Iterator itr = selection.getVaildRanges().iterator();

            // Every range, the last one included, is followed by a comma, and the maximum size
            // comes after the list.
            while(itr.hasNext())
            {
                buffer.append(((IntegerRange)itr.next()).getDisplayString());
                buffer.append(",");
            }
            buffer.append(Strings.maxSizeLabel.format(new String[0]) + " "
                + selection.getMaxSize());

            buffer.append("<html>");

            tipText = buffer.toString();
        }
        spinner.setToolTipText(tipText);
    }

    private void updateColumns(RangeSelection selection)
    {
        if(options.isFreeForm())
        {
            return;
        }

        // Width is the length of max-dash-max; for example, a maximum range of 24 gives "24-24",
        // which is 5 columns.
        int columnWidth = new StringBuffer(
                String.valueOf(selection.getMaxRange()))
        .append("-").append(
        selection.getMaxRange()).toString().length();

        holder.setValue(NumberUtil.boxInt(columnWidth));

        getTextField().setColumns(columnWidth);
    }

    // no op
    public final void propertyChange(PropertyChangeEvent evt) {}

    public final void commitText()
    {
        JSpinner spinner = getSpinner();

        if (spinner == null)
        {
            return;
        }

        RangeSelection value = (RangeSelection)spinner.getValue();

        // Columns are sized from the current value before the typed text is applied.
        updateColumns(value);

        try {
            spinner.setValue(this.getTextField().getText());
        } catch (Exception pe) {
            // text that the model rejects leaves the value unchanged
        }
    }
}
