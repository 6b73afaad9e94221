/*
 * A Swing action with a display name and an optional mnemonic that, when performed, passes a fixed
 * argument to a Handler3.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

final class CallbackAction extends AbstractAction
{
	public CallbackAction(String name, Handler3 handler, Object argument)
	{
		super();
		putValue(Action.NAME, name);
		this.handler = handler;
		this.argument = argument;
	}

	public CallbackAction(String name, Handler3 handler, Object argument, int mnemonic)
	{
		// This constructor passes the argument on and also sets the mnemonic.
		this(name, handler, argument);
		putValue(Action.MNEMONIC_KEY, new Integer(mnemonic));
	}

	public void actionPerformed(ActionEvent e)
	{
		// The event is ignored; only the argument given at construction reaches the handler.
		handler.handle(argument);
	}

	private final Handler3 handler;
	private final Object argument;
}
