package unnamed;

import java.awt.Component;
import java.awt.Window;

/**
 * Target for actions raised by components and for window handling.
 */
public interface ActionTarget {
	/**
	 * Runs an action; actionInfo and actionConfigModes come from the source component.
	 */
	void execute(Component source, String[] actionInfo,
			ConfigMode[] actionConfigModes);

	void activate(Component source);

	void attach(Window window);

	void detach(Window window);

	void apply(ConfigMode[] configModes);
}
