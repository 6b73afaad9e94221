package unnamed;

/**
 * A view that changes the window's title parts when it is shown: the frame calls apply() and then
 * rebuilds its title.
 */
public interface TitleEvent extends ViewContract {

    /**
     * Sets the title parts this view brings (prefix, subtitle) on the frame.
     */
    public abstract void apply();
}
