/*
 * Supplies an object's display text.
 */
package wmt.common.framework;

public interface Describable
{

    public abstract String getText();
}
