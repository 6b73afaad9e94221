package unnamed;

/**
 * Listens to the GUI state events of the screen navigator.
 */
public interface DdrDelayEstCalState extends java.util.EventListener {
    void handleEvent(GuiStateEvent event);
}
