package unnamed;

final class FetchTask implements Runnable
{
private String[] result;
private SecureTerminalConnection owner;



FetchTask( final SecureTerminalConnection owner0, final String[] result0 )
   {
   owner = owner0;
   result = result0;
   }



/**
 * result[0] is written twice: first with any cached key, then with the key just downloaded, or
 * null if the download failed.
 */
public final void run()
   {
   String[] result = this.result;
   String sessionKey = this.owner.sessionKey;
   if (sessionKey != null)
      {
      result[ 0 ] = sessionKey;
      }
   try
      {
      VersionDownloader downloader = new VersionDownloader( owner.ipAddress );
      downloader.download();
      owner.sessionKey = downloader.getResult();
      }
   catch( Exception e )
      {
      // A failed download clears the cached key, so callers see null rather than a stale value.
      owner.sessionKey = null;
      }
   result[ 0 ] = owner.sessionKey;
   }
}
