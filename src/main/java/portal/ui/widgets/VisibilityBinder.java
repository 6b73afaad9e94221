package portal.ui.widgets;

/**
 * Shows components while a cell is true; the group binder under the name its callers use.
 */
public final class VisibilityBinder extends ComponentGroupBinder {
}
