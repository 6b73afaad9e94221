/*
 * Service contract for a side panel that exposes its components, title, count, level, model,
 * refresh action and state flags.
 */
package unnamed;

import javax.swing.JComponent;

public interface SidePanel
        extends wmt.common.framework.ServiceModel {
    JComponent[] getComponents();

    String getTitle();

    int getCount();

    void setLevel(int level);

    wmt.common.gui.views.FileFormatFilter getModel();

    void setTitle(String title);

    void refresh();

    boolean isActive();

    boolean isEnabled();

    boolean isReadOnly();
}
