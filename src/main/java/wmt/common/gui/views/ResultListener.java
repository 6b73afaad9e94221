/*
 * Callback that receives a result as a HalfOpenRange.
 */
package wmt.common.gui.views;

public interface ResultListener {
	void onResult(HalfOpenRange result);
}
