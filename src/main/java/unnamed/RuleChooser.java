package unnamed;

import javax.swing.JComponent;

import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;

/**
 * A choice among the packing rules; getPublisher gives the chosen one.
 */
final class RuleChooser
{
    private final CompositePublisher2 selected = new CompositePublisher2();
    private final ComboWidget choice;

    RuleChooser(String title, ValueCell rules)
    {
        choice = new ComboWidget(title, rules, selected);
    }

    final ValueCell getPublisher()
    {
        return selected;
    }

    final JComponent getComponent()
    {
        return choice.getComponent();
    }
}
