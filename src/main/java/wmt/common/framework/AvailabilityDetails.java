/*
 * Supplies the text and icon that describe an availability state.
 */
package wmt.common.framework;

import javax.swing.Icon;

public interface AvailabilityDetails {

	public abstract String getText();

	public abstract Icon getIcon();
}
