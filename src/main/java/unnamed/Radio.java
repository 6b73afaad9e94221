/*
 * A service model that also supplies a title and a Swing component.
 */
package unnamed;

import javax.swing.JComponent;
import wmt.common.framework.ServiceModel;

public interface Radio extends ServiceModel
{

    public abstract String getTitle();

    public abstract JComponent getComponent();
}
