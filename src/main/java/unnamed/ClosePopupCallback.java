package unnamed;

/**
 * Tells each listener kept by an auto-complete field that its popup closed on a commit.
 */
final class ClosePopupCallback implements ValueSink
{
    private final AutoCompleteField owner;

    ClosePopupCallback(AutoCompleteField owner)
    {
        this.owner = owner;
    }

    /**
     * The value must be an ActionEventListener, or the cast throws ClassCastException.
     */
    public final void accept(Object value)
    {
        ((ActionEventListener) value).onAction();
    }
}
