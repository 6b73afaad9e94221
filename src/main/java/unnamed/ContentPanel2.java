/*
 * Shows one component at a time, stretched to fill the panel, and can swap in an empty placeholder
 * panel.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ContentPanel2 extends ToggleGroupPanel {

    private JComponent content;
    private final JPanel placeholder = new JPanel();

    public ContentPanel2() {
        super(new FormLayout());
    }
    
    public final void showPlaceholder() {
        setContent(placeholder);
    }

    public final void setContent(JComponent argComponent) {
        // Passing the component already shown does nothing, so repeated calls skip the remove,
        // re-add and repaint.
        if (argComponent == content) {
            return;
        }
        content = argComponent;
        // The old component is removed before the new one goes into grid cell 0,0, and the
        // revalidate and repaint make the swap visible.
        removeAll();
        add(
            content,
            new GridBagBuilder(
                0,
                0,
                (byte) 0)
                .expandBoth()
                .getConstraints());
        WindowUtils.revalidateAndRepaint(this);
    }

}
