/*
 * Moves a radio state machine to its next phase when the machine's own session reports a data
 * change. An event from any other source, or one at an index other than 0, resets the phase to 0.
 * When the session's editor value has no error, the value of its first entry picks the phase: 1 or
 * 2 give 7, 3 gives 8, 4 gives 9, and anything else gives 0. When the value has an error, the
 * phase also goes back to 0, and the context is released first unless flag bit 66 is set.
 */
package unnamed;

final class ConfigPollListener
        implements DataChangeListener
{
    private RadioStateMachine machine;

    ConfigPollListener(RadioStateMachine machine)
    {
        this.machine = machine;
    }

    public final void onDataChange(ChangeEvent2 e)
    {
        Strings.configPollStart.format(new String[0]);

        // A null session also counts as a foreign source and resets the phase.
        if(this.machine.getSession() == null
                || !this.machine.getSession().equals(e.getSource()))
        {
            // not my table
            this.machine.setPhase(0);
            return;
        }

        if(e.getIndex() == 0)
        {
            ConnectionContext context = machine.getSession().getEditorValue();

            if(!context.hasError())
            {
                Object[] buffer = context.getEntries();

                // The first entry must be an AbstractValueField: another type throws
                // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
                AbstractValueField filter = (AbstractValueField)buffer[0];

                int setting = filter.getValue();

                new StringBuffer()
                        .append("Config poll switch value -")
                        .append(setting)
                        .toString();

                switch(setting)
                {
                    case 1:
                    case 2:
                        this.machine.setPhase(7);
                        break;
                    case 3:
                        this.machine.setPhase(8);
                        break;
                    case 4:
                        this.machine.setPhase(9);
                        break;
                    default:
                        this.machine.setPhase(0);
                }
                return;
            }

            // Error path: when the flag bit is set, the method returns without releasing the
            // context.
            if(context.hasFlagBit(66))
            {
                Strings.configPollPending.format(new String[0]);

                this.machine.setPhase(0);
                return;
            }

            Strings.configPollComplete.format(new String[0]);

            // Reached only on the error path when flag bit 66 is not set.
            context.release();

            this.machine.setPhase(0);
        }
        else
        {
           this.machine.setPhase(0);
        }
    }
}
