/*
 * Checked exception built from a message alone, with no cause attached.
 */
package wmt.common.app;

public final
class StartupException
extends Exception
{
    public StartupException( String message )
    {
        // Invoke base constructor.
        
        super( message );
    }
}
