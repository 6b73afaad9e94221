/*
 * Key listener that holds a ComponentViewContainer; its key press handling only reads the event's
 * key code.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressHandler2 extends KeyAdapter
{
	private ComponentViewContainer owner;

	KeyPressHandler2( ComponentViewContainer owner )
	{
		this.owner = owner;
	}

	
//--------------------------------------------------------------------------
	public void keyPressed(KeyEvent e)
	{
		e.getKeyCode();
	}
}
