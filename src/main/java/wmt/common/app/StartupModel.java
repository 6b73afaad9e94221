/*
 * Holds the state of a startup sequence: the chosen host, a recent-hosts combo model seeded with a
 * default address, a progress value with its text, and a finished flag. Each method that stores a
 * new value then calls fireCurrentModel on a shared ModelChangeSupport so that listeners hear of
 * it. The assertions set an order: the host is set once, by setHost or syncHostFromSelection,
 * before any progress event reaches handleEvent, and reset clears it again.
 */
package wmt.common.app;

import javax.swing.ComboBoxModel;

import unnamed.Checks;
import unnamed.ProgressEvent;
import unnamed.RecentItemsModel;
import unnamed.StateEventListener;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeSupport;

public final class StartupModel
implements StateEventListener
{
    public StartupModel()
    {
        // The field initializers for hostModel and notifier run before this body, so reset can
        // already reload the host list and fire a notification.
        this.reset();
    }
    
    public final String getHost() { return this.host; }
    
    public final void setHost( String newHost )
    {
        Checks.requireNonNull( newHost );
        
        // With assertions on, a second call fails unless reset has cleared the host in between.
        assert !this.hasHost();
        
        // This compares references, not contents, so an equal but distinct string still counts as
        // a change and triggers a notification.
        if ( this.host != newHost )
        {
        	// Only this method sets changed, and reset never clears it, so isChanged reports
        	// whether setHost ever stored a new host.
        	this.changed = true;
            this.host = newHost;
            
            this.notifier.fireCurrentModel();
        }
    }
    
    public final boolean hasHost() { return this.host != null; }
    
    public final void syncHostFromSelection()
    {
        assert !this.hasHost();
        // The selection must be a String for the cast below.
        assert this.hostModel.getSelectedItem() instanceof String;
        
        final String selected = (String)this.hostModel.getSelectedItem();
        
        // With host null, as asserted above, any non-null selection passes this test and a null
        // selection skips it. Unlike setHost, this path leaves changed untouched.
        if ( this.host != selected )
        {
            this.host = selected;
            
            // The selection is saved only when the host actually changes, and before listeners are
            // notified.
            this.hostModel.saveSelection();
            this.notifier.fireCurrentModel();
        }
    }
    
    public final void markFinished()
    {
        // Stays true until reset clears it.
        this.finished = true;
        
        this.notifier.fireCurrentModel();
    }
    
    public final boolean isFinished() { return this.finished; }
    
    public final void reset()
    {
        this.host = null;
        this.progressText = "...";
        this.progress = 0;
        this.hostModel.reload();
        this.finished = false;
        this.notifier.fireCurrentModel();
    }
    
    public final ComboBoxModel getHostModel()
    {
        return this.hostModel;
    }
    
    public final void handleEvent( final ProgressEvent state )
    {
        assert this.hasHost();
        
        (".progressUpdate()" + state.toString()).toString();
        
        // For type 1 the event's value is copied unchecked, and type 2 forces 100. Any other type
        // leaves progress as it was but still updates the text below.
        switch ( state.getType() )
        {
            case 1:
                this.progress = state.getValue();
                break;
                
            case 2:
                this.progress = 100;
                break;
        }
        
        this.progressText = state.getTask();
        
        // Together with reset's "..." this keeps getProgressText from ever returning null.
        if ( this.progressText == null )
        {
            this.progressText = " ";
        }
        
        this.notifier.fireCurrentModel();
    }
    
    public final String getProgressText() { return this.progressText; }
    
    public final int getProgress() { return this.progress; }
    
    public final void addListener( ModelChangeListener listener )
    {
        this.notifier.replaceListener( listener );
    }
    
    public final void removeListener( ModelChangeListener listener )
    {
        this.notifier.removeListener( listener );
    }
    
    public static boolean isDefaultHost( final String host )
    {
        // The constant is the receiver, so a null host simply gives false.
        return wmt.common.app.StartupModel.DefaultHost.equals( host );
    }
    
    public final boolean isChanged() { return this.changed; }
    
    private boolean changed;
    
    private String host;
    /**
     * Seeded with DefaultHost, which is a compile-time constant and so is already set when this
     * initializer runs.
     */
    private final RecentItemsModel hostModel    =
        new RecentItemsModel( wmt.common.app.StartupModel.DefaultHost );
    private String progressText;
    /**
     * Reset sets it to 0 and a type-2 event sets it to 100. Type-1 events copy their value without
     * a range check.
     */
    private int progress;
    private boolean finished;
    private final ModelChangeSupport notifier =
        new ModelChangeSupport( this, "StartupModel" );

    private static final String DefaultHost     = "192.168.255.225";
}
