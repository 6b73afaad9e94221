package unnamed;

import java.io.IOException;

/**
 * IOException subtype for configuration I/O, so callers can tell it apart.
 */
public final class ConfigIOException extends IOException
{
public ConfigIOException( )
   {
   super( );
   }



public ConfigIOException( String message )
   {
   super( message );
   }
}
