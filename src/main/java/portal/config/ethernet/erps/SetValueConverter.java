package portal.config.ethernet.erps;

import java.util.Set;

import javax.swing.JComponent;

/**
 * Converts between selection sets and the values shown in a panel.
 */
interface SetValueConverter
{
    Set expand(Set set);

    Set singleton(int i);

    Object combine(Object obj, Object obj2);

    void apply(JComponent jcomponent, SelectionPanel selectionpanel, Object obj);
}
