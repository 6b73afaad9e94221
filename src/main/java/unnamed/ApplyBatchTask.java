package unnamed;

import java.util.List;

final class ApplyBatchTask implements Runnable
{
private List items;
private int from;
private int to;
private List extras;
private ResultTableModel owner;



ApplyBatchTask( final ResultTableModel owner0, final List items0, final int from0, final int to0, final List extras0 )
   {
   owner = owner0;
   items = items0;
   from = from0;
   to = to0;
   extras = extras0;
   }



/**
 * Order matters: the rows are set before the range reload, and the view refreshes last so it shows
 * both.
 */
public final void run()
   {
   owner.rows.setValue( items );
   ResultTableModel.reloadRange( owner, from, to, extras );
   owner.table.resetColumns();
   }
}
