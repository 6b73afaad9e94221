/*
 * On refresh, shows the card of the panel's card layout that matches its boolean source: the
 * unavailable card while the source is unavailable, otherwise the on or off card.
 */
package unnamed;

final class ErrorDialogAction
    implements Refreshable2
{

    ErrorDialogAction(LabelledPanel panel)
    {
        model = panel;
    }

    public final void refresh()
    {
        if(!model.source.isAvailable())
            model.cardLayout.show(model.cardPanel, Strings.UNAVAILABLE_STATE.format(new String[0]));
        else
        if(((Boolean)model.source.getValue()).booleanValue())
            model.cardLayout.show(model.cardPanel, Strings.ON_STATE.format(new String[0]));
        else
            model.cardLayout.show(model.cardPanel, Strings.OFF_STATE.format(new String[0]));
    }

    private LabelledPanel model;
}
