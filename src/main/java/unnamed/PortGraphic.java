package unnamed;

/**
 * The internal end of a drawn connection: a port graphic on the left or the right edge of the
 * view.
 */
public interface PortGraphic extends InputState {
    boolean isOnLeft();
}
