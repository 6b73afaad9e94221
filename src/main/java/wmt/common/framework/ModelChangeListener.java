/*
 * A callback that receives an AttributeEvent when a model changes.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface ModelChangeListener extends EventListener {

	public abstract void modelChanged(AttributeEvent event);
}
