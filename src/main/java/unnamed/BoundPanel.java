package unnamed;

public final class BoundPanel extends TablePresenter {
  /**
   * Wraps the task in a ListRequestStrategy before handing it to TablePresenter.
   */
  public BoundPanel(final RequestTask runnable, final portal.publishers.ChangeListener2 updater, final ComponentFactory2 observer) {
    super(new ListRequestStrategy(runnable), updater, observer);
  }

  public final void setVisibleState(final boolean visible) {
    super.setVisibleState(visible);
  }
}
