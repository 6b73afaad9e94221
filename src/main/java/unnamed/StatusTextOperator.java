/*
 * Turns the ProtectionInfo in a cell into status text. Without a selection the text is empty. When
 * the info's parent context is the same object as context.getScope().getAd().getParent(), it uses
 * the level's label, and otherwise its detail label.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.MessageLevel;

final class StatusTextOperator
    implements Operation2 {

  private ValueCell source;
  private Scope context;

  StatusTextOperator(ValueCell cell, Scope context) {
    this.source = cell;
    this.context = context;
  }

  @Override
  public final Object operate() {
    StatusTextOperator self = this;
    ProtectionInfo info;
    MessageLevel level =
            (info =
            (ProtectionInfo) source
            .getValue())
            .getSelection();
    if (info.hasSelection()) {
      if (info.getParentContext() == self.context.getScope().
          getAd().getParent()) {
        return level.getLabel();
      }
      return level.getDetailLabel();
    }
    return "";
  }
}
