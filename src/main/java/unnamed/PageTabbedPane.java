/*
 * JTabbedPane that indexes its tabs by page key and reports selection changes as screen events.
 * Adding a page appends a tab and records three maps: key to tab index, tab index to screen key,
 * and tab index to label for ViewLabel titles. selectPage looks up a tab by name. firePageChanged,
 * also reached through notifyPageChanged, reads the maps for the selected index and sends a
 * ShowScreenEvent2 to the page-change listeners.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * Smart tabbedpane that supports external PageKey-s and notification of page changes
 */
public final class PageTabbedPane extends JTabbedPane implements PageSelectable {

	private final Map pageIndexByKey = new HashMap();

	final Map pageKeyByIndex = new HashMap();

	final Map pageByIndex = new HashMap();

	/**
	 * Constructs the tabbed pane
	 */
	public PageTabbedPane () {

		this.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

		this.addChangeListener(new StateChangeListener(this));

		this.setBorder(BorderFactory.createEmptyBorder());
	}

	public final void addPage(String pageKey, String tabTitle, Component page, String screenKey) {
		addPageInternal(pageKey, page, tabTitle, screenKey);
	}

	public final void addPage(String pageKey, ViewLabel tabTitle, Component page, String screenKey) {
		addPageInternal(pageKey, page, tabTitle, screenKey);
	}

	private void addPageInternal(String pageKey, Component page, Object tabTitle, String screenKey) {

		// A null key or page is rejected, and a repeated key throws before anything is added, so
		// each key maps to one tab.
		if (pageKey == null || page == null) throw new NullPointerException();

		if (pageIndexByKey.containsKey(pageKey)) throw new IllegalArgumentException("A tab with this pageKey already exists: " + pageKey);

		// The tab goes at the current count, which is the end: the first page gets index 0, the
		// second gets 1.
		Integer tabIndex = new Integer(this.getTabCount());

		// A ViewLabel title shows its getLabel() text and is kept for events. Other titles are
		// passed as constraints to add(Component, Object, int), which treats a String as the tab
		// title and an Icon as its icon.
		if (tabTitle instanceof ViewLabel) {
			add(page, ((ViewLabel) tabTitle).getLabel(), tabIndex.intValue());
			pageByIndex.put(tabIndex, (ViewLabel) tabTitle);
		} else {
			add(page, tabTitle, tabIndex.intValue());
		}

		assert !pageKeyByIndex.containsKey(tabIndex) : "A tab with this index already exists: " + tabIndex;

		if (tabTitle instanceof Icon) {
			// the same icon is shown when the tab is disabled
			setDisabledIconAt(tabIndex.intValue(), (Icon) tabTitle);
		}

		pageIndexByKey.put(pageKey, tabIndex);

		// The screen key may be null; such tabs can be selected, but firePageChanged sends no
		// event for them.
		pageKeyByIndex.put(tabIndex, screenKey);
	}

	/**
	 * Makes a page the active tab
	 */
	public final void selectPage(ScreenIdentifier pageKey) {
		String keyName = pageKey.getName();
		Integer index = (Integer) pageIndexByKey.get(keyName);
		if (index == null) {
			throw new IllegalArgumentException();
		}
		// An unknown name throws, while a disabled tab is left unselected without error.
		if (isEnabledAt(index.intValue())) {
			setSelectedIndex(index.intValue());
		}
	}

	public final void addPageChangeListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}

	/**
	 * Notifies the action listeners that the selected page changed
	 */
	void firePageChanged() {
		Integer tabIndex = NumberUtil.boxInt(getSelectedIndex());
		String screenKey = (String) pageKeyByIndex.get(tabIndex);
		ViewLabel label = (ViewLabel) pageByIndex.get(tabIndex);
		if (screenKey != null) {
			Object[] listeners = listenerList.getListenerList();
			ShowScreenEvent2 event = new ShowScreenEvent2(this, ActionEvent.ACTION_PERFORMED, new ScreenIdentifier(screenKey, label));
			// listeners are stored as (class, listener) pairs
			for (int i = listeners.length - 2; i >= 0; i -= 2) {
				if (listeners[i] == ActionListener.class) {
					((ActionListener) listeners[i + 1]).actionPerformed(event);
				}
			}
		}
	}

	static void notifyPageChanged(PageTabbedPane pane) {
		pane.firePageChanged();
	}
}
