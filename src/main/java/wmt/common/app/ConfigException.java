package wmt.common.app;

/**
 * Checked exception for configuration errors; it can be built with or without a message.
 */
public
class ConfigException
extends VersionException
{
    public ConfigException()
    {
    }
    
    public ConfigException( String msg )
    {
        // Invoke base constructor with just the error message.
        
        super( msg );
    }
}
