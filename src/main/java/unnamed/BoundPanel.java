package unnamed;

public final class BoundPanel extends TablePresenter {
  /**
   * Wraps the task in a ListRequestStrategy before handing it to TablePresenter.
   */
  public BoundPanel(final RequestDefinition runnable, final portal.publishers.ChangeListener2 updater, final ComponentFactory2 observer) {
    super(new ListRequestStrategy(runnable), updater, observer);
  }

  /**
   * The table's new fields are loaded as extra columns.
   */
  public final void addFields(final syviza.definition.ObjectDef[] fields) {
    loadColumns(fields);
  }

  /**
   * Reloads the table unless a load is running.
   */
  public final void update() {
    refresh();
  }

  public final void setVisibleState(final boolean visible) {
    super.setVisibleState(visible);
  }
}
