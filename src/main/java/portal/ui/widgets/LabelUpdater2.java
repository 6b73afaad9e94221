/*
 * Copies a settled source value, a pair of icon and formatter, onto the owner's label; while the
 * source is unsettled the label keeps its previous text and icon.
 */
package portal.ui.widgets;

import javax.swing.Icon;

import portal.publishers.ValueCell;

import unnamed.LabelFormatter;
import unnamed.Pair;
import unnamed.Refreshable2;

final class LabelUpdater2
  implements Refreshable2
{
  private ValueCell source;
  private IconLabelWidget owner;

  LabelUpdater2(IconLabelWidget owner, ValueCell source)
  {
    this.owner = owner;
    this.source = source;
  }

  public final void refresh() {
    if (this.source.isSettled()) {
      Pair pair = (Pair)this.source.getValue();
      // _y must hold the LabelFormatter and _x the Icon, or these casts fail.
      this.owner.label.setText(((LabelFormatter)pair._y).format(new String[0]));
      this.owner.label.setIcon((Icon)pair._x);
    }
  }
}
