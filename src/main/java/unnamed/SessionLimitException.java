package unnamed;

/**
 * Thrown when no more sessions can be opened on a connection: every one-byte session id is taken.
 */
public final class SessionLimitException extends Exception
{
public SessionLimitException( String message )
   {
   super( message );
   }
}
