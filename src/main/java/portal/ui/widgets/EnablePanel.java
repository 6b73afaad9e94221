package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;

import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Wrapper panel around a content component.
 */
public final class EnablePanel {
    private static boolean sharedFlag = false;
    private final Color originalBackground, panelBackground;

    // The wrapped component
    private final JComponent content;

    // The effective panel
    private final ToggleGroupPanel panel = new ToggleGroupPanel(
            new BorderLayout()
    ); 

 /**
  * The content's own background is captured before it is added to the panel, and the panel's
  * background after.
  */
 public EnablePanel(JComponent contentView) {
  content = contentView;
  originalBackground = content.getBackground();

  panel.setName("userChangePanel");
  panel.add(content, BorderLayout.CENTER);
  panelBackground = panel.getBackground();
 }

 // The top-level component
 public JComponent getComponent() {
  return panel;
 }

 public void setAppearance(boolean enabled) {
  // Does nothing; the appearance is left unchanged.
 }

 // Enables or disables the panel together with its content.
 public void setEnabled(boolean enabled) {
  // The panel and its content are switched separately; both calls keep them in the same state.
  panel.setEnabled(enabled);
  panel.setComponentEnabled(content, enabled);
 }

 // The callers below name the members above in other words.

 public JComponent getEditorComponent() {
  return panel;
 }

 // Shows whether a change is pending, as setAppearance does.
 public void setActive(boolean pending) {
  setAppearance(pending);
 }

 public void setPending(boolean pending) {
  setAppearance(pending);
 }

 public void setLocked(boolean enabled) {
  setEnabled(enabled);
 }
}
