/*
 * On refresh, sets the target panel's viewport to the stretch of the data series that ends at the
 * series start. For example, start 100 and size 30 give the range from 70 to 100.
 */
package unnamed;

final class ProgressUpdater
    implements Refreshable2
{

    private ItemListBuilder target;
    private DataSeries progress;


    public final void refresh()
    {
         target.getPanel().setViewport(new wmt.common.gui.views.HalfOpenRange(progress.getStart() - progress.getSize(), progress.getStart()));
    }

    ProgressUpdater(Host host, ItemListBuilder itemListBuilder, DataSeries model)
    {
       target = itemListBuilder;
       progress = model;
    }
}
