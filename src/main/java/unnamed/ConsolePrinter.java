/*
 * Query log listener that writes each logged query with its result, and each pair of lists, to
 * standard output; start and end do nothing.
 */
package unnamed;

import java.util.List;

/*packaged*/ final class ConsolePrinter
  implements QueryLogListener
{
  public final void onStart()
  {
  }

  public final void onEnd()
  {
  }

  public final void logEntry(QueryOptions paramQueryOptions, Object paramObject, Refreshable2 paramRefreshable2)
  {
    // The marker uses print, not println, so it prefixes the same output line as the query.
    if (paramQueryOptions.getDefinition().isFake())
      System.out.print("FAKE!!!");
    System.out.println(paramQueryOptions + " -> " + paramObject);
  }

  public final void logLists(List paramList1, List paramList2, Refreshable2 paramRefreshable2)
  {
    System.out.println(paramList1 + " -> " + paramList2);
  }

  ConsolePrinter(ItemManager paramItemManager)
  {
  }
}
