package unnamed;

/**
 * Declares one update method that takes no arguments and returns nothing.
 */
public interface Updatable {
    void update();
}
