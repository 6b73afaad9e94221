/*
 * Refreshes the panel's disabled label from the settings model. The label is cleared first, and it
 * is filled only for a valid model that holds the second text and a positive count.
 */
package unnamed;

final class DisabledLabelPopup implements Refreshable2
{

    DisabledLabelPopup(NamedLabelPanel panel, ConfigurableOperand settings)
    {
        view = panel;
        model = settings;
    }

    public final void refresh()
    {
        view.disabledLabel.setText("");
        int i;
        // For a count of 3, the text is the count label, a space, 3, and the unit suffix that
        // HexCodec picks for 3.
        if(model.isValid() && model.getObject() == ValueHolder4.secondText && (i = model.getFirstValue().intValue()) > 0)
            view.disabledLabel.setText((new StringBuffer(String.valueOf(Strings.COUNT_LABEL.format(new String[0])))).append(" ").append(i).append(HexCodec.unitSuffix(i, Strings.COUNT_UNIT.format(new String[0]))).toString());
    }

    private ConfigurableOperand model;

    private NamedLabelPanel view;
}
