/*
 * A toggle group panel with its own enabled flag, starting true and set and read only through
 * setEnabled4 and isEnabled4. The flag is separate from the Swing enabled state.
 */
package unnamed;

import java.awt.LayoutManager;

import wmt.common.gui.views.ToggleGroupPanel;

final class ToggleablePanel extends ToggleGroupPanel
{
   private boolean enabled;

   private ToggleablePanel(ConnectionGridPanel owner, LayoutManager layout, byte unused)
   {
      super(layout);
      this.enabled = true;
   }

   public final void setEnabled4(boolean enabled)
   {
      this.enabled = enabled;
   }

   public final boolean isEnabled4()
   {
      return this.enabled;
   }

   ToggleablePanel(ConnectionGridPanel owner, LayoutManager layout)
   {
      this(owner, layout, (byte) 0);
   }
}
