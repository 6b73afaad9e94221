package wmt.common.app;

/**
 * This task is responsible for notifying listeners if a newer
 * radio version is available.
 *
 * @see RadioFinder
 */
final class PendingUpdateTask
implements Runnable
{
    /**
     * Compare the current version to the owner's version.  If an upgrade
     * is available, notify the listeners.
     */
    public final void run()
    {
        // With no config there is nothing to compare, so no listener is told.
        if ( this.owner.config != null )
        {
            // Only notify listeners if a new version is available.
            
            if ( this.owner.checkVersion( this.owner.config ) )
            {
                // Listeners get a host entry built only from the config's text; the other two
                // fields are null.
                RadioFinder.notifyRadioFound( this.owner, new HostEntry( this.owner.config.toString(), null, null ) );
            }
        }
    }
    
    /**
     * Constructor.
     *
     * @param owner the finder whose version is checked.
     */
    PendingUpdateTask( RadioFinder owner )
    {
        this.owner = owner;
    }
    
    /**
     * The finder whose config and version check drive this task.
     */
    private RadioFinder owner;
}
