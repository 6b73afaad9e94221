package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2
    implements ActionListener
{
	private Scope model;
	private StatusCellView owner;

	RefreshActionListener2(StatusCellView view, Scope scope)
	{
		owner = view;
		model = scope;
	}

	/**
	 * Always attaches the model root with the zero option at position 0, whatever the event.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		owner.attachOption(model.root(), owner.zeroOption, 0);
	}
}
