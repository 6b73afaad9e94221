package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.FocusManager;
import javax.swing.JTextArea;
import javax.swing.text.Document;

/*
 * Provides tab key behaviour: Tab and Shift+Tab move the focus instead of inserting a tab.
 */

public final class LimitedTextArea extends JTextArea implements Refreshable4{

    /**
     * -1 stands for no limit.
     */
    protected int maxLength = -1;

    DelayedEventNotifier undoManager;


    private int caretPosition;

    public LimitedTextArea(){
		undoManager = new DelayedEventNotifier();
		addFocusListener( new FocusHandler3( this ) );
		addKeyListener( new KeyHandler( this ) );
		setTabSize( 0 ); //resets tab size
    }

    public final void setMaxLength( int max ){
        maxLength = max;
        // A negative maxLength means no limit, so the text is left as it is.
        if ( maxLength >= 0 && getText().length() > maxLength ) {
            setText( getText().substring( 0, maxLength ) );
        }
    }

    public final void setText( String text ){
		// The caret offset is saved and restored around setText; if the new text is shorter than
		// the old offset, setDot can throw.
		caretPosition = getCaret().getDot();
		super.setText( text );
		getCaret().setDot( caretPosition );
		// Programmatic text changes clear the pending undo state so they are not counted as user
		// edits.
		undoManager.setPending( false );
    }

    public final void refresh(){
		undoManager.startDelay();
    }

    /**
     * Pastes only when the text area is editable.
     */
    public final void paste(){
    	if ( isEditable() ) {
        	super.paste();
    	}
    }

	protected final Document createDefaultModel(){
        return new ByteLimitedDocument( this );
    }

    static void clearPending( LimitedTextArea area ){
        area.undoManager.setPending( false );
    }

    static void restartDelay( LimitedTextArea area ){
        area.undoManager.startDelay();
    }

    static void processKey( LimitedTextArea area, KeyEvent event ){
        // Tab without Ctrl moves focus and is consumed, so no tab is ever inserted. Ctrl+Tab falls
        // through to normal handling.
        if( event.getKeyCode() == KeyEvent.VK_TAB && !event.isControlDown() ){
            if( event.isShiftDown() ){
                FocusManager.getCurrentManager().focusPreviousComponent( area );
            } else{
                FocusManager.getCurrentManager().focusNextComponent( area );
            }
            event.consume();
            return;
        }
        // Any other key restarts the delayed notifier.
        area.undoManager.startDelay();
    }

    /**
     * Gaining focus starts a new edit: nothing is pending yet.
     */
    static void onFocusGained( LimitedTextArea area ){
        clearPending( area );
    }

    /**
     * Losing focus restarts the delayed notifier, so the edit is reported.
     */
    static void onFocusLost( LimitedTextArea area ){
        restartDelay( area );
    }

    static void onKeyPressed( LimitedTextArea area, KeyEvent event ){
        processKey( area, event );
    }
}
