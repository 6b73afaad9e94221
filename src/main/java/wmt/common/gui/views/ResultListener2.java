package wmt.common.gui.views;

import unnamed.ScreenIdentifier;

/**
 * Receives the screen chosen as a result.
 */
public interface ResultListener2 {
	void onResult(ScreenIdentifier result);
}
