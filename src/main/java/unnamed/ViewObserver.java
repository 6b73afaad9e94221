package unnamed;

/**
 * Told which screen to show.
 */
public interface ViewObserver
{
    public void showSelection (ScreenIdentifier screenIdentifier);
}
