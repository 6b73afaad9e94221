/*
 * Keeps the application's user settings in one Java Preferences node and wraps it with typed
 * getters and setters: flags stored as the strings "On" and "Off", a timeout stored as decimal
 * text, a most-recent-first list of addresses, a comma-joined set of shown hint names, and child
 * nodes for custom settings and recorded fake values. Writes made through setValue call
 * notifyChanged, which walks each registered CallbackRelay with a PreferenceKeyForwarder carrying
 * the changed key; clearAll notifies with a null key. The browser-override, path and fake-node
 * writers put into the node directly and send no notification. A boolean publisher and a static
 * flag hold publishing state outside the stored preferences.
 */
package wmt.common.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

import portal.publishers.CompositePublisher2;

import unnamed.Checks;
import unnamed.DisplayFlags;
import unnamed.Messages;
import unnamed.SortedMultiMap;
import unnamed.StringUtils;

public final class AppPrefs {
    /**
     * Created lazily by isAlwaysReady, the only method that reads it.
     */
    private static AppPrefs instance;
    /**
     * Starts from DisplayFlags.box(true); isPublishing casts its current value to Boolean, and
     * setPublisherState replaces it.
     */
    private static CompositePublisher2 publisher = new CompositePublisher2(DisplayFlags.box(true));
    /**
     * Independent of the publisher; only setPublishingFlag changes it.
     */
    private static boolean publishing = false;

    /**
     * Every watcher is stored under the single key 0, and removal is by value.
     */
    private static SortedMultiMap listeners = new SortedMultiMap();

    /**
     * Resolves the node on each call; Preferences.node creates the path when it does not exist
     * yet, so the first read or write also creates it.
     */
    public static Preferences getNode() {
        return Preferences.userRoot().node("/com/stratexnet/portal/prefs");
    }

    /**
     * Returns null when the key has never been stored, which getDistinctValues relies on to skip
     * empty slots.
     */
    public static String getValue(PreferenceKey key) { return getNode().get(key.toString(), null); }

    public static String getValue(PreferenceKey key, String defaultValue) {
        return getNode().get(key.toString(), defaultValue);
    }

    /**
     * Preferences.put rejects a null value with NullPointerException, so null cannot be used here
     * to erase a key; watchers hear of the change only after the value is stored.
     */
    public static void setValue(PreferenceKey key, String value) {
        getNode().put(key.toString(), value);
        notifyChanged(key);
    }

    /**
     * Read once, when the single instance is built; later changes to the stored flag are not seen
     * by isAlwaysReady.
     */
    private boolean alwaysReady = false;

    private AppPrefs() {
        alwaysReady = getNode().getBoolean("EngOduIsAlwaysReady", false);
        if (alwaysReady) {
            System.out.println(Messages.debugModeNotice.get());
            long mod = getNode().getLong("EngOduIsAlwaysReadyLast", 0);
            long now = System.currentTimeMillis();
            // Shows the warning at most once per 24 hours (86400000 ms): with a stored time of
            // 1000 and now at 86401001, 86401000 < 86401001, so the dialog appears. A stored time
            // later than now also triggers it.
            if (mod + 86400000 < now || mod > now) {
                JOptionPane.showMessageDialog(null,
                        Messages.warningPart1.get() + Messages.warningPart2.get() +
                        Messages.warningPart3.get() + Messages.warningPart4.get() +
                        "&nbsp;&nbsp;&nbsp;&nbsp;" + "<i>'HKEY_CURRENT_USER/Software/JavaSoft/prefs" + "/com" +
                        "/stratexnet/portal/prefs" + "/" + "EngOduIsAlwaysReady" + "'</i>&nbsp;",
                        "Debug Mode Warning",
                        JOptionPane
                        .WARNING_MESSAGE);
                // Remembers when the warning was shown so a start within the next 24 hours stays
                // quiet.
                getNode().putLong("EngOduIsAlwaysReadyLast", now);
            }
        }
    }

    /**
     * Collects the non-null slot values in slot order and drops repeats, so slots [a, null, a, b]
     * yield a, b; the returned iterator cannot remove.
     */
    public static Iterator getDistinctValues() {
        List j = new ArrayList();
        for (int i = 0; i < PreferenceKey.recentIpAddresses.length; i++) {
            String value = getValue(PreferenceKey.recentIpAddresses[i]);
            if (value != null && !j.contains(value)) { j.add(value); }
        }
        return Collections.unmodifiableList(j).iterator();
    }

    /**
     * The distinct list is read before anything is written. The new address goes to
     * recentIpAddress1 and the other distinct values fill recentIpAddresses from index 1 in their
     * old order, skipping the new one; each write notifies watchers separately.
     */
    public static void setAllValues(String newIpAddress) {
        Iterator itr = getDistinctValues();
        Checks.requireNonNull(newIpAddress);
        setValue(PreferenceKey.recentIpAddress1, newIpAddress);
        // i advances only when a slot is written, so skipping the new address leaves no gap.
        for (int i = 1; itr.hasNext() && i < PreferenceKey.recentIpAddresses.length; ) {
            String value = (String) itr.next();
            assert value != null;
            if (!value.equals(newIpAddress)) { setValue(PreferenceKey.recentIpAddresses[i++], value); }
        }
    }

    /**
     * True only when the stored timeout parses as an int; an absent key reads as "", which does
     * not parse.
     */
    public static boolean hasTimeout() {
        try {
            getRequiredTimeout();
            return true;
        } catch (IllegalStateException ise) {
            return false;
        }
    }

    /**
     * Unlike getTimeout there is no default: a missing or non-numeric value raises
     * IllegalStateException.
     */
    public static int getRequiredTimeout() {
        String value = getValue(PreferenceKey.controlTimerDefault, "");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException();
        }
    }

    /**
     * Falls back to 60 both when the key is absent and when the stored text is not a number, e.g.
     * "abc" gives 60.
     */
    public static int getTimeout() {
        String value = getValue(PreferenceKey.controlTimerDefault, "60");
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 60;
        }
    }

    public static void setTimeout(int timeout) { setValue(PreferenceKey.controlTimerDefault, timeout + ""); }

    /**
     * Only the exact string "On" counts; a missing key or any other text, such as "on", is off.
     */
    public static boolean isOn(PreferenceKey key) {
        String value = getValue(key, "Off");
        return value.equals("On");
    }

    public static void setFlag(PreferenceKey key, boolean on) { setValue(key, ((on) ? "On" : "Off")); }

    public static void setOn(PreferenceKey key, boolean on) { setFlag(key, on); }

    public static void clearFlag(PreferenceKey key) { setFlag(key, false); }

    /** Turns the preference on; ClickListener2 calls it when its control is clicked. */
    public static void activate(PreferenceKey key) { setFlag(key, true); }

    /**
     * Preferences.clear removes this node's keys but not its child nodes, so the custom and fake
     * subtrees remain. A failed clear is reported only through an assertion, and watchers are
     * notified either way.
     */
    public static void clearAll() {
        try {
            getNode().clear();
        } catch (BackingStoreException e) {
            assert false : "Clear failed - " + e.getMessage();
        }
        notifyChanged(null);
    }

    public static void addWatcher(CallbackRelay ref) { listeners.put(0, ref); }

    public static void removeWatcher(CallbackRelay ref) { listeners.removeValue(ref); }

    /**
     * A fresh forwarder carries the key to every stored watcher; the key is null after clearAll.
     */
    private static void notifyChanged(PreferenceKey key) {
        PreferenceKeyForwarder chg = new PreferenceKeyForwarder(key);
        listeners.forEachValue(chg);
    }

    /**
     * The first call builds the instance, which may show the modal warning dialog, so that caller
     * blocks until the dialog is dismissed.
     */
    public static boolean isAlwaysReady() {
        if (instance == null) { instance = new AppPrefs(); }
        return instance.alwaysReady;
    }

    public static boolean isSwitchEnabled() { return isOn(PreferenceKey.debugMenu); }

    public static boolean isSecondary() { return isOn(PreferenceKey.showModemProfiles); }

    public static boolean isFlagA() { return isOn(PreferenceKey.hideMultiUsers); }

    public static void setFlagA(boolean toggle) { setFlag(PreferenceKey.hideMultiUsers, toggle); }

    public static boolean isFlagB() { return isOn(PreferenceKey.hideCommitOccured); }

    public static void setFlagB(boolean flag) { setFlag(PreferenceKey.hideCommitOccured, flag); }

    public static boolean isAutoMode() { return isOn(PreferenceKey.debugServiceReady); }

    public static void setAutoMode(boolean flag) { setFlag(PreferenceKey.debugServiceReady, flag); }

    public static void setFlagW(boolean flag) { setFlag(PreferenceKey.fakeObjects, flag);}

    public static void setFlagX(boolean flag) { setFlag(PreferenceKey.captureFakeObjects, flag); }

    public static boolean isFlagX() { return isOn(PreferenceKey.captureFakeObjects); }

    /** Whether objects the radio answered with an error are recorded as fake values. */
    public static boolean isFakeValueEnabled() { return isOn(PreferenceKey.captureFakeObjects); }

    public static Preferences getEngineNode() {
        return getNode().node(Messages.prefsNodeName.get());
    }

    public static Preferences getPvlanNode() {
        return getCustomNode().node("pvlan");
    }

    public static Preferences getCirmappingNode() { return getCustomNode().node("cirmapping"); }

    /**
     * Parent of the pvlan, cirmapping, schedule, priority, port-set and vlan-mapping nodes; each
     * getter creates its child on first use.
     */
    public static Preferences getCustomNode() { return getNode().node("custom"); }

    public static Preferences getScheduleNode() { return getCustomNode().node("schedule"); }

    /**
     * One node per port name: port "3" uses the child "priority-3".
     */
    public static Preferences getPriorityNode(String port) { return getCustomNode().node("priority-" + port); }

    public static Preferences getPortSetNode() { return getCustomNode().node("port-set"); }

    public static Preferences getPortOnlySetNode() { return getCustomNode().node("port-only-set"); }

    public static Preferences getPortOnlySetAllNode() { return getCustomNode().node("port-only-set-all"); }

    public static Preferences getVlanMappingNode() { return getCustomNode().node("vlan-mapping"); }

    public static String getBrowserOverride() { return getNode().get("BrowserOverride", ""); }

    public static String getWiresharkPath() { return getNode().get("WireSharkPath", ""); }

    public static void setWiresharkPath(String path) { getNode().put("WireSharkPath", path); }

    /**
     * Stores null as "", which hasBrowserOverride then reads as no override.
     */
    public static void setBrowserOverride(String override) {
        getNode().put("BrowserOverride", ((override == null) ? "" : override));
    }

    public static boolean hasBrowserOverride() { return !"".equals(getBrowserOverride()); }

    /**
     * Uses StringUtils.isBlank, while hasBrowserOverride compares only against the empty string.
     */
    public static boolean hasWiresharkPath() { return !StringUtils.isBlank(getWiresharkPath()); }

    /**
     * "".split(",") returns [""], so an empty stored list yields a set holding one empty string
     * and never an empty set.
     */
    public static Set getTokens() {
        TreeSet result = new TreeSet();
        String list = getValue(PreferenceKey.shownHints, "");
        result.addAll(Arrays.asList(list.split(",")));
        return result;
    }

    /**
     * Merges with the stored names and rewrites them sorted and comma-joined, so names must not
     * contain commas. Stored "b" plus {a} becomes "a,b". An empty name sorts first and adds no
     * comma, because the buffer is still empty when the next name arrives.
     */
    public static void addTokens(Set tokens) {
        Set old = getTokens();
        old.addAll(tokens);
        StringBuffer buff = new StringBuffer();
        for (Iterator i = old.iterator(); i.hasNext(); ) {
            String token = (String) i.next();
            if (buff.length() > 0) { buff.append(","); }
            buff.append(token);
        }
        setValue(PreferenceKey.shownHints, buff.toString());
    }

    /**
     * The same as addTokens: the names are stored with those already shown.
     */
    public static void setTokens(Set tokens) { addTokens(tokens); }

    public static void clearTokens() { setValue(PreferenceKey.shownHints, ""); }

    /**
     * Tests the raw stored string, because getTokens never returns an empty set.
     */
    public static boolean isTokensEmpty() {
        String list = getValue(PreferenceKey.shownHints, "");
        return list.equals("");
    }

    public static boolean isLoggingEnabled() { return isOn(PreferenceKey.fakeObjects); }

    /**
     * Needs the debugMenu flag as well as showOnlineSummary; with debugMenu off the result is
     * false whatever showOnlineSummary holds.
     */
    public static boolean isFlagMU() {
        if (isSwitchEnabled() && isOn(PreferenceKey.showOnlineSummary)) { return true; }
        return false;
    }

    public static void setFlagM(boolean flag) { setFlag(PreferenceKey.showOnlineSummary, flag); }

    /**
     * Like isFlagMU, showAllStats counts only while debugMenu is on.
     */
    public static boolean isFlagLU() {
        if (isSwitchEnabled() && isOn(PreferenceKey.showAllStats)) { return true; }
        return false;
    }

    public static void setFlagL(boolean flag) { setFlag(PreferenceKey.showAllStats, flag); }

    public static boolean isPublishing() {
        Object o = publisher.peekValue();
        boolean b = ((Boolean) o).booleanValue();
        return b;
    }

    public static boolean isPublishingFlag() { return publishing; }

    public static void setPublishingFlag(boolean pubs) { publishing = pubs; }

    public static void setPublisherState(boolean flag) { publisher.setValueOrClear(DisplayFlags.box(flag)); }

    /**
     * Removes every recorded fake attribute; a failure is only printed.
     */
    public static void clearFakeNode() {
        try {
            getNode().node("fake").clear();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    public static void putFakeValue(String attr) { getNode().node("fake").put(attr, "fake"); }

    /**
     * True only when the fakeObjects flag is on and putFakeValue recorded the name; with the flag
     * off, recorded names are kept but ignored.
     */
    public static boolean hasFakeValue(String value) {
        if (isOn(PreferenceKey.fakeObjects) && "fake".equals(getNode().node("fake").get(value, ""))) { return true; }
        return false;
    }
}
