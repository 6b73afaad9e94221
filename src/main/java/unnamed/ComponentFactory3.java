/*
 * Declares a factory that builds a plot renderer from a view bundle.
 */
package unnamed;

import wmt.common.components.PlotRenderer;

public interface ComponentFactory3
{
    PlotRenderer createComponent(ViewBundle bundle);
}
