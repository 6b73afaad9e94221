/*
 * Holds shared model instances, created once when the class loads: one property map and two value
 * holders.
 */
package unnamed;

/**
 * Shared model instances.
 */
public final class CommonFactories
{
    public static final PropertyMap defaultModel = new PropertyMap();

    public static final ValueHolder3 trueFilter = new ValueHolder3(
        DisplayFlags.box(false));

    /**
     * Unlike trueFilter, which wraps the boxed false flag, this holder wraps a fresh
     * DisplaySettings.
     */
    public static final ValueHolder3 noneFilter = new ValueHolder3(
        new DisplaySettings());
}
