package unnamed;

final class SearchAction implements Refreshable2
{
    // object variables
    private AlarmPanel owner;

    // constructor for the action
    SearchAction( AlarmPanel owner )
    {
        this.owner = owner;
    }

    // implementation of the search action
    public final void refresh()
    {
        // Copies the time value only when the change value is a non-empty string; the value has to
        // be a String.
        if( owner.changeSubject.getValue() != null && !( ( String ) owner.changeSubject.getValue() ).equals( "" ) )
        {
            owner.thirdValue.setValue( owner.timeSubject.getValue() );
        }
    }
}
