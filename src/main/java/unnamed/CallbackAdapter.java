/*
 * Turns a refresh notification into a call to populate on the held ItemListPresenter.
 */
package unnamed;

final class CallbackAdapter implements Refreshable2
{
  private ItemListPresenter target;

  CallbackAdapter(ItemListPresenter
                        self)
  {
    this.target = self;
  }

  public final void refresh()
  {
    target.populate();
  }
}
