/*
 * Turns requested index spans into half-open ranges on a marker painter, clamped to the timeline;
 * flush switches back to the full viewport and to following the end.
 */
package unnamed;

public class RangeSelector
{
  public void flush()
  {
    this.model.followingEnd = true;
    this.sink.setRange(this.model.fullViewport());
  }

  public void selectRange(int start, int end)
  {
    int i = Math.max(start, this.model.context.getFirstIndex());
    int j = Math.max(end, this.model.context.getFirstIndex());
    // An empty span is widened to one index; with first index 0 and width 8, start 10 and end 10
    // become 11, then clamp to the range 7 to 8.
    if (i == j)
      j = Math.max(j + 1, 1);
    i = Math.min(i, this.model.getSpanWidth() - 1);
    j = Math.min(j, this.model.getSpanWidth());
    // An explicit selection stops following the end.
    this.model.followingEnd = false;
    getSink().setRange(new wmt.common.gui.views.HalfOpenRange(i, j));
  }

  public RangeMarkerPainter getSink() {
    return this.sink;
  }

  public RangeSelector(TimelineView model, RangeMarkerPainter sink) {
    this.model = model;
    this.sink = sink;
  }

  final TimelineView model;
  private final RangeMarkerPainter sink;
}
