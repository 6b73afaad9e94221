/*
 * Turns config refresh poll replies into phases on a ConnectionStateMachine. Only an index-0 event
 * from the machine's current session whose reply has at least one entry can set a phase other than
 * 0. Every other path resets the phase to 0.
 */
package unnamed;

final class ConfigRefreshListener implements DataChangeListener
{

    ConfigRefreshListener (ConnectionStateMachine machine)
    {
        owner = machine;
    }

    public final void onDataChange (ChangeEvent2 e)
    {
        if (owner.getSession() != null && owner.getSession().equals(e.getSource()))
            if (e.getIndex() == 0)
            {
                ConnectionContext reply = owner.getSession().getEditorValue();
                if (reply.getEntryCount() != 0)
                {
                    Object entries[] = reply.getEntries();
                    // The first entry's value picks the phase: 3 gives 4, 1 or 2 give 2, 4 gives
                    // 3, and anything else gives 0. A poll value of 2, for example, sets phase 2.
                    int code = ((AbstractValueField)entries[0]).getValue();
                    (new StringBuffer()).append("Config Refresh poll value -").append(code).toString();

                    switch (code)
                    {
                    case 3: // '\003'
                        owner.setPhase(4);
                        break;

                    case 1: // '\001'
                    case 2: // '\002'
                        owner.setPhase(2);
                        break;

                    case 4: // '\004'
                        owner.setPhase(3);
                        break;

                    default:
                        owner.setPhase(0);
                        break;
                    }
                } else
                if (reply.hasFlagBit(66))
                    owner.setPhase(0);
                else
                {
                    // This no-entry branch, taken when flag bit 66 is clear, is the only path that
                    // releases the reply.
                    Strings.configRefreshFailed.format(new String[0]);
                    reply.release();
                    owner.setPhase(0);
                }
            } else
            {
                owner.setPhase(0);
            }
        else
            owner.setPhase(0);
    }

    private ConnectionStateMachine owner;
}
