/*
 * Accepts an object, cast to ResultsView, only when that view reports through hasData that it
 * holds data.
 */
package unnamed;

class ActiveStateFilter implements ObjectFilter
  {
    ActiveStateFilter(ContextUpdater useFull)
      {
      }

    public final boolean applies(Object obj)
      {
        ResultsView fau = (ResultsView)obj;
        return fau.hasData();
      }
  }
