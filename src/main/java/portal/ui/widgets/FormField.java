/*
 * Describes a form field: its name, title, description, type, hint, whether it is required, and a
 * refresh call.
 */
package portal.ui.widgets;

import wmt.common.framework.ContextId;

public interface FormField {
	String getName();

	String getTitle();

	String getDescription();

	ContextId getFieldType();

	void refresh();

	boolean isRequired();

	String getHint();
}
