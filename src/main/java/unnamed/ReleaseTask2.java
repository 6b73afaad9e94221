package unnamed;

final class ReleaseTask2 implements Runnable
{
private DelegatingListener owner;



ReleaseTask2( final DelegatingListener owner0 )
   {
   owner = owner0;
   }



/**
 * Releases the owner's delegate when this task runs.
 */
public final void run()
   {
   owner.downloader.release();
   }
}
