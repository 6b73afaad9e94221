/*
 * Creates an OutlineStyle editor for a Swing component and reports an ordering value.
 */
package unnamed;

import javax.swing.JComponent;

public interface ComponentEditorFactory
{
    int getOrder();

    OutlineStyle createEditor(JComponent component);
}
