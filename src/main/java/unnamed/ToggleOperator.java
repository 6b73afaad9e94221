/*
 * Two-way boolean view of the panel's payload-encryption mode publisher: operate is true only when
 * the mode equals ON, and inverse writes ON or OFF back from a Boolean. Both the mode publisher
 * and the extra target cell are declared as operands.
 */
package unnamed;

final
class ToggleOperator
    implements portal.publishers.Operation
{
    ToggleOperator( ServerSettingsPanel settingsPanel
        , portal.publishers.ValueCell valueCell)
    {
        this.owner = settingsPanel;
        target = valueCell;
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return new portal.publishers.Stateful[]{ owner.idPublisher, target};
    }

    public final void inverse(Object obj)
    {
        // A null argument throws NullPointerException on unboxing.
        Boolean booleanObj = (Boolean)obj;
        boolean isTrue = booleanObj;

        // Writing true also sets the target cell to true; writing false leaves the target as it
        // was.
        if (isTrue)
        {
            target.setValue( DisplayFlags.box( true));
        }

        owner.idPublisher.setValue( booleanObj.booleanValue() ? syviza.definition.PayloadEncryptionMode.ON: syviza.definition.PayloadEncryptionMode.OFF);
    }


    public final Object operate()
    {
        Object mode = owner.idPublisher.getValue();

        return DisplayFlags.box( syviza.definition.PayloadEncryptionMode.ON.equals(mode));
    }

    // And another target to set

    private portal.publishers.ValueCell target;

    // The panel holding the mode publisher this operation controls

    private ServerSettingsPanel owner;
}
