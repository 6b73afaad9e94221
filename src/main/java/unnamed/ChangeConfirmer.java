package unnamed;

import javax.swing.JOptionPane;

/**
 * Asks the user to confirm a change of a status cell before its request starts: the accepted
 * callback runs on yes, the rejected one otherwise.
 */
// Read from RevertingListener (confirm(threshold, AcceptedCallback, RejectedCallback): the held
// request is started or stopped) and ContextMapper (the threshold its option stands for).
final class ChangeConfirmer
{
    private StatusCellView owner;

    ChangeConfirmer(StatusCellView owner)
    {
        this.owner = owner;
    }

    final void confirm(Decimal threshold, Runnable accepted, Runnable rejected)
    {
        int answer = JOptionPane.showConfirmDialog(owner.getComponent(),
            Strings.confirmMessage.format(new String[0]), Strings.confirmTitle.format(new String[0]),
            JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION)
        {
            accepted.run();
        }
        else
        {
            rejected.run();
        }
    }
}
