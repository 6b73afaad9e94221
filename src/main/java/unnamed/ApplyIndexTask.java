package unnamed;

final class ApplyIndexTask implements Runnable
{
private int index;
private DelegatingListener owner;



ApplyIndexTask( final DelegatingListener owner0, final int index0 )
   {
   owner = owner0;
   index = index0;
   }



/**
 * Passes the captured index to VersionDownloader for the owner's delegate.
 */
public final void run()
   {
   VersionDownloader.applyIndex( owner.downloader, index );
   }
}
