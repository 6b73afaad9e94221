/*
 * Conversion contract between set-valued cell data and a SelectionPanel, including pushing a value
 * into the panel.
 */
package portal.config.ethernet.erps;

import java.util.Set;

import javax.swing.JComponent;

interface SetValueConverter
{
    Set expand(Set set);

    Set singleton(int i);

    Object combine(Object obj, Object update);

    void apply(JComponent component, SelectionPanel panel, Object obj);
}
