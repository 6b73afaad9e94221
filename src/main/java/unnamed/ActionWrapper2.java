/*
 * Refreshes by passing the owner of the chained property given at construction to the static
 * SelectionModel.update.
 */
package unnamed;

final class ActionWrapper2
  implements Refreshable2
{
  private ChainedProperty target;

  ActionWrapper2(ChainedProperty chainedProperty, SelectionModel selectionModel)
  {
    target = chainedProperty;
  }

  public final void refresh()
  {
    SelectionModel.update(target.owner);
  }
}
