/*
 * Holds a JLabel that serves as the editor component and, in bind, takes three condition cells
 * from a ConditionResolver built on the scope. The cells are attached to the label through one
 * WidgetUpdateHelper together with a LabelUpdater that is given this panel and the same three
 * cells.
 */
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

    public final void bind(final Scope scope)
    {
	final ConditionResolver resolver =
	    ConditionResolver.of(scope);

	final ValueCell primaryCell = resolver.primaryCondition();
	final ValueCell secondaryCell = resolver.secondaryCondition();
	final ValueCell tertiaryCell = resolver.tertiaryCondition();

	// The same three cells go both into the subscription array and into the LabelUpdater, so the
	// two lists must be kept in the same order.
	this.dataView.attachAll(
		                  new Subscribable[] { primaryCell, secondaryCell, tertiaryCell, },
		                  this.label,
		                  new LabelUpdater(
		                                  this,
		                                  primaryCell,
		                                  secondaryCell,
		                                  tertiaryCell));
    }

    final JLabel label = new JLabel();
    final WidgetUpdateHelper dataView =
	new WidgetUpdateHelper();
}
