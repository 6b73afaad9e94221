/*
 * Shows or hides the panel's label and editor together. Both are shown only when the chooser is
 * all enabled, the slot's protection selection is a level other than none, debug or notice, and
 * the selector cell holds false. In every other case both are hidden.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.Refreshable2;
import unnamed.SlotProtectionManager;

import wmt.common.framework.MessageLevel;

final class VisibilityUpdater2
  implements Refreshable2
{
  private SlotProtectionManager manager;
  private Scope model;
  private ValueCell cell;
  private LabeledEditorPanel panel;

  VisibilityUpdater2(LabeledEditorPanel panel, SlotProtectionManager manager, Scope model, ValueCell selector)
  {
    this.panel = panel;
    this.manager = manager;
    this.model = model;
    this.cell = selector;
  }

  public final void refresh()
  {
    // Defaults to hidden, so a chooser that is not all enabled hides both parts without reading
    // the manager or the selector.
    boolean shouldShow = false;

    if (this.panel.chooser.allEnabled())
    {
      MessageLevel level = this.manager.getProtectionInfoByChild2(this.model.getScope().getAd()).getSelection();

      boolean isVisible =
        (level != MessageLevel.none) &&
        (level != MessageLevel.debug) &&
        (level != MessageLevel.notice);

      shouldShow = (isVisible) && 
        (!((Boolean)this.cell.getValue()).booleanValue());
    }

    this.panel.label.setVisible(shouldShow);
    this.panel.editor.setVisible(shouldShow);
  }
}
