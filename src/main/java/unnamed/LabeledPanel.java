package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;

public final class LabeledPanel implements ComponentHolder
{
    public final JComponent getEditorComponent()
    {
	return this.label;
    }

    /**
     * The label refreshes whenever any of the three condition cells publishes.
     */
    public final void bind(final Scope scope)
    {
	final ConditionResolver resolver =
	    ConditionResolver.of(scope);

	final ValueCell cell = resolver.primaryCondition();
	final ValueCell cell2 = resolver.secondaryCondition();
	final ValueCell cell3 = resolver.tertiaryCondition();

	this.dataView.attachAll(
		                  new Subscribable[] { cell, cell2, cell3, },
		                  this.label,
		                  new LabelUpdater(
		                                  this,
		                                  cell,
		                                  cell2,
		                                  cell3));
    }

    final JLabel label = new JLabel();
    final WidgetUpdateHelper dataView =
	new WidgetUpdateHelper();
}
