package unnamed;

import wmt.common.gui.views.HalfOpenRange;

/**
 * A ViewSynchronizer keeps two TimelineViews, an optional link view and an
 * optional NavigationPanel showing the same range.
 * 
 * <p>
 * The synchronized views consist of two TimelineView objects called left and
 * right, a TabbedViewPanel link view and a NavigationPanel. Both timelines
 * must share the same context.
 * </p>
 * 
 * <p>
 * Ranges are clipped to the context of the right TimelineView before they are
 * applied. An empty range makes the NavigationPanel and the link view fall back
 * to the entire context.
 * </p>
 */

public final class ViewSynchronizer {
  private final TimelineView leftView;
  private final TimelineView rightView;
  private final TabbedViewPanel linkView;
  private final NavigationPanel sinkView;
  private final DataSeries referenceUnit;

  /**
   * Construct a ViewSynchronizer
   * 
   * @param left the main TimelineView
   * @param right the target TimelineView
   * @param urcselector the link view, may be null
   * @param sinkView the NavigationPanel, may be null
   */
  public ViewSynchronizer(TimelineView left, TimelineView right,
                          TabbedViewPanel urcselector, NavigationPanel sinkView) {
    // check args
    assert left != null && right != null;
    
    // save args
    this.leftView = left;
    this.rightView = right;
    this.linkView = urcselector;
    this.sinkView = sinkView;

    // check context
    assert right.getContext() == left.getContext();
    // The right view's context serves as the reference for the fallback ranges; the assert above
    // requires both views to share it.
    this.referenceUnit = right.getContext();

    // add keyboards
    leftView.addKeyListener(new ArrowKeyNavigator(leftView));
    rightView.addKeyListener(new ArrowKeyNavigator(rightView));

    // add handle listeners
    rightView.getRightHandle().addListener(new ViewSyncRemoveListener(this));
    // Handles and selection of both views feed back into this synchronizer, so setViewport calls
    // below can cause further callbacks.
    rightView.getLeftHandle().addListener(new ViewSyncInsertListener(this));
    leftView.addSelectionListener(new TargetForwarder(this));
    leftView.getLeftHandle().addListener(new ViewSyncAddListener(this));

    // add navigation listener
    if (sinkView != null) {
      sinkView.addListener(new ViewSyncRemoveCallback(this));
    }

    // add selector listener
    if (linkView != null) {
      linkView.setOptions(new ViewSyncAddCallback(this));
    }

    // set views
    pullFromViews(HalfOpenRange.EMPTY);
    pushToViews(HalfOpenRange.EMPTY);
  }

  /**
   * Pushes the specified view to the left handles of both TimelineViews and
   * to the link view
   * 
   * @param view the view to set
   */
  final void pushToViews(HalfOpenRange view) {
    // clip view to context
    view = clampToReference(view);
    // force view in right and left views
    rightView.getLeftHandle().setRange(view);
    leftView.getLeftHandle().setRange(view);

    // force view in link view
    notifySink(view);
  }

  /**
   * Sets the specified view on the left TimelineView, the NavigationPanel and
   * the right handle of the right TimelineView
   * 
   * @param view the view to set
   */
  final void pullFromViews(HalfOpenRange view) {
    // clip view to context
    view = clampToReference(view);
    
    // force view in left view
    leftView.setViewport(view);
    
    // set view to nav
    if (sinkView != null) {
      // An empty view makes the panel show the whole context as (end, start); a zero-length
      // context shows EMPTY instead.
      if (view.isNonEmpty()) {
        sinkView.setView(view);
      } else {
        if (referenceUnit.getEnd() == referenceUnit.getStart()) {
          sinkView.setView(HalfOpenRange.EMPTY);
        } else {
          sinkView.setView(new HalfOpenRange(referenceUnit.getEnd(), 
                                             referenceUnit.getStart()));
        }
      }
    }
    
    // force into right
    rightView.getRightHandle().setRange(view);
    // The link view is notified here only when the left handle's reset returns an empty range.
    if (!leftView.getLeftHandle().getRange().isNonEmpty()) {
      notifySink(view);
    } 
  }

  private HalfOpenRange clampToReference(HalfOpenRange range) {
    // Clips with end before start, matching the (end, start) order used when building the
    // whole-context ranges.
    return range.clip(rightView.getContext().getEnd(), rightView.getContext().getStart());
  }

  /**
   * Sends the view to the link view; an empty view falls back to the left
   * viewport, then to the entire context
   * 
   * @param view the view to send to the link view
   */
  private void notifySink(HalfOpenRange view) {
    // Fallback order is the given view, then the left viewport, then the whole context.
    if (linkView == null) return;
    if (view.isNonEmpty()) {
      linkView.updateAll(view);
    } else if (leftView.getViewport().isNonEmpty()) {
      linkView.updateAll(leftView.getViewport());
    } else {
      linkView.updateAll(new HalfOpenRange(referenceUnit.getEnd(), 
                                           referenceUnit.getStart()));
    }
  }

  /**
   * @return the main TimelineView
   */
  public TimelineView getLeftView() {
    return this.leftView;
  }

  /**
   * @return the target TimelineView
   */
  public TimelineView getRightView() {
    return this.rightView;
  }

  /**
   * @return linkView the link view
   */
  public TabbedViewPanel getLinkView() {
    return linkView;
  }

  /**
   * @return sinkView the NavigationPanel
   */
  public NavigationPanel getSinkView() {
    return sinkView;
  }

  /**
   * Resets all views to the entire context
   */
  public void refresh() {
    // Passing EMPTY makes every view fall back to the left viewport or the whole context.
    pullFromViews(HalfOpenRange.EMPTY);
    pushToViews(HalfOpenRange.EMPTY);
  }

  /** Resets both TimelineViews */
  public void resetViews() {
    rightView.reset();
    leftView.reset();
  }

}
