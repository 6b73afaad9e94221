/*
 * On refresh, reloads the owning EventChartData, but only while its result reports ready.
 */
package unnamed;

final class RefreshListener5
  implements Refreshable2
{
	private EventChartData owner;
  
    RefreshListener5(EventChartData data)
    {
      owner = data;
    }
    
    public final void refresh()
    {
      if (owner.result.isReady()) {
        EventChartData.reload(owner);
      }
    }

}
