package wmt.common.app;

import java.awt.Frame;

import unnamed.ConfirmDialog2;
import unnamed.Strings;

/**
 * Confirm dialog that shows version warnings in its details area and can store a preference not to
 * show them again.
 */
final class OptionsDialog
extends ConfirmDialog2
{
    public
    OptionsDialog( HelpManager help, Frame owner, String warnings )
    {
        // Invoke base constructor with the owning frame and the dialog's title.
        
        super( owner,
               Strings.titleText.get( new String[0] ),
               1 );
        
        // Establish specific defaults.
        
        setDefaultCloseOperation( 1 );
        
        // The progress control carries the close text with 'D' as its mnemonic.
        setProgressText( Strings.closeButtonText.get( new String[0] ), 'D' );
        setProgressVisible( true );
        
        setMessage( Strings.messageText.get( new String[0] ) );
        
        setDetailsVisible( true );
        
        // Add the actual warning text to the details area.
        
        setDetails( new String[] {
            warnings
        } );
    }
    
    /**
     * The dialog is hidden first; the preference is stored only when the progress control is in
     * progress.
     */
    protected final void onConfirm()
    {
        // Remove the dialog.
        
        this.hide();
        
        // Remember the choice if requested.
        
        if ( isInProgress() )
        {
            AppPrefs.setFlag( PreferenceKey.hideHelpVersionWarnings, true );
        }
    }
}
