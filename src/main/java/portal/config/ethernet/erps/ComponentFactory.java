/*
 * Declares one factory method that builds a Swing component from a label formatter and a scope.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;

import unnamed.LabelFormatter;
import unnamed.Scope;

public interface ComponentFactory {
    JComponent createComponent(LabelFormatter labelFormatter, Scope scope);
}
