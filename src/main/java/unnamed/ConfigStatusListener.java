package unnamed;

final class ConfigStatusListener
    implements DataChangeListener
{
    private RadioStateMachine radio;

    ConfigStatusListener(RadioStateMachine radio)
    {
        this.radio = radio;
    }

    /**
     * Every path ends by setting a phase; an error reply, or a reply from another handler or at
     * another index, returns to phase 0.
     */
    public final void onDataChange(ChangeEvent2 change)
    {
        Strings.CONFIG_CHECK.format(new String[0]);
        if(radio.getSession() != null && radio.getSession().equals(change.getSource()))
        {
            if(change.getIndex() == 0)
            {
                ConnectionContext ctx = radio.getSession().getEditorValue();
                if(ctx.hasError())
                {
                    // Flag 66 and any other error code both reset to phase 0; they differ only in
                    // the message formatted.
                    if(ctx.hasFlagBit(66))
                    {
                        Strings.CONFIG_CLEARED.format(new String[0]);
                        radio.setPhase(0);
                        return;
                    } else
                    {
                        Strings.CONFIG_RESET.format(new String[0]);
                        ctx.describeStatuses();
                        radio.setPhase(0);
                        return;
                    }
                }
                Object entries[] = ctx.getEntries();
                // Assumes the first entry is an AbstractValueField; a value of 6 goes to phase 11,
                // 2 to phase 10, anything else to 12.
                AbstractValueField ledStatus = (AbstractValueField)entries[0];
                int newValue = ledStatus.getValue();
                (new StringBuffer()).append("Config status value -").append(newValue).toString();
                switch(newValue)
                {
                case 6: // '\006'
                    radio.setPhase(11);
                    break;

                case 2: // '\002'
                    radio.setPhase(10);
                    break;

                default:
                    radio.setPhase(12);
                    break;
                }
                return;
            }
            radio.setPhase(0);
        } else
        {
            radio.setPhase(0);
        }
    }
}
