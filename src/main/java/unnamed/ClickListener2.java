/*
 * Swing mouse listener that, on every click, hands the preference key given at construction to
 * AppPrefs.activate; the panel argument is not kept.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

final class ClickListener2 extends MouseAdapter
{
   private PreferenceKey target;

   ClickListener2(CeLspMode panel, PreferenceKey target) {
      this.target = target;
   }

   public final void mouseClicked(MouseEvent event) {
      AppPrefs.activate(this.target);
   }
}
