/*
 * Holds the drawing colours and builds the tooltips and labels that show lock status for each
 * ModeOption. buildStatusDescriptor reads a label map and a tooltip map keyed by ModeOption, of
 * the kind the builder methods return, picks an entry by device type and mode, and then sets the
 * visibility of the receive-side lock elements. createLockedDescriptor builds the transmit-side
 * counterpart.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import wmt.common.components.XmlToolTip;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.Icons;

public final class LockStyles {
    // Unselected links are drawn grey, the arrow heads black on a white highlight.
    public static final Color unselectedColor = Color.GRAY;
    public static final Color highlightColor = Color.WHITE;
    public static final Color selectedColor = Color.BLACK;
    public static final Color baseColor = Color.BLACK;

    /**
     * Only SECOND_OPTION and THIRD_OPTION get a tooltip, so a lookup for FIRST_OPTION or
     * FOURTH_OPTION returns null, which buildStatusDescriptor replaces with a new XmlToolTip.
     */
    public static Map buildTooltips() {
        Map x;
        (x = new HashMap()).put(ModeOption.SECOND_OPTION,
                new XmlToolTip(Strings.primaryTooltip.format()));
        x.put(ModeOption.THIRD_OPTION,
                new XmlToolTip(Strings.secondaryTooltip.format()));
        return x;
    }

    public static boolean isDisabled(MessageLevel t) {
        // Returns true for every level whose isWarningLike is false.
        return !t.isWarningLike();
    }

    public static XmlToolTip createLockedDescriptor(
            ModeOption mode, ModeOption onlineLock) {
        XmlToolTip mdt;
        // SECOND, THIRD and FOURTH option each get their own locked text; any other mode,
        // FIRST_OPTION or null included, falls through to a default-constructed tooltip.
        if (mode == ModeOption.SECOND_OPTION) {
            mdt = new XmlToolTip(Strings.primaryLockedText.format());
        } else if (mode == ModeOption.THIRD_OPTION) {
            mdt = new XmlToolTip(Strings.secondaryLockedText.format());
        } else if (mode == ModeOption.FOURTH_OPTION) {
            mdt = new XmlToolTip(Strings.tertiaryLockedText.format());
        } else {
            mdt = new XmlToolTip();
        }
        mdt.setVisible("txOnlineLock", isSelected(onlineLock));
        return mdt;
    }

    public static boolean isSelected(ModeOption mode) {
        // Every mode other than FIRST_OPTION counts as selected, a null mode included, so
        // FIRST_OPTION is the only value that hides a lock element.
        return mode != ModeOption.FIRST_OPTION;
    }

    public static XmlToolTip buildStatusDescriptor(
            DeviceType d, Map labels, Map tooltips,
            ModeOption mode, ModeOption onlineLock, ModeOption labelMode, ModeOption sourceLock) {
        XmlToolTip mdt;
        // RAC devices take the helper of the label entry for labelMode; other devices take the
        // tooltip stored for mode.
        if (d.isRac()) {
            LabelHolder vv;
            mdt = (vv = getOrCreateEntry(labels, labelMode)).getLabelHelper();
        } else {
            mdt = (XmlToolTip) tooltips.get(mode);
        }
        // Covers modes that have no tooltip entry and a label holder whose helper is null.
        if (mdt == null) {
            mdt = new XmlToolTip();
        }
        mdt.setVisible("rxOnlineLock", isSelected(onlineLock));
        mdt.setVisible("rxSourceLock", isSelected(sourceLock));
        return mdt;
    }

    public static LabelHolder getOrCreateEntry(
            Map labels, ModeOption mode) {
        LabelHolder vv;
        // A mode with no entry gets a new LabelHolder that is not stored, so the map stays
        // unchanged and each such lookup returns a different holder.
        if ((vv = (LabelHolder) labels.get(mode)) == null) {
            return new LabelHolder();
        } else {
            return vv;
        }
    }

    /**
     * Three entries, SECOND to FOURTH option; FIRST_OPTION has none, so getOrCreateEntry hands
     * back a fresh holder for it.
     */
    public static Map firstSideLabels() {
        Map x;
        (x = new HashMap()).put(ModeOption.SECOND_OPTION,
                new LabelHolder(Icons.primaryDefault, Strings.primaryDefaultText.format()));
        x.put(ModeOption.THIRD_OPTION,
                new LabelHolder(Icons.secondaryDefault, Strings.secondaryDefaultText.format()));
        x.put(ModeOption.FOURTH_OPTION,
                new LabelHolder(Icons.tertiaryDefault, Strings.tertiaryDefaultText.format()));
        return x;
    }

    /**
     * Same keys as firstSideLabels, holding the alternate icons and texts.
     */
    public static Map secondSideLabels() {
        Map x;
        (x = new HashMap()).put(ModeOption.SECOND_OPTION,
                new LabelHolder(Icons.primaryAlternate, Strings.primaryAlternateText.format()));
        x.put(ModeOption.THIRD_OPTION,
                new LabelHolder(Icons.secondaryAlternate, Strings.secondaryAlternateText.format()));
        x.put(ModeOption.FOURTH_OPTION,
                new LabelHolder(Icons.tertiaryAlternate, Strings.tertiaryAlternateText.format()));
        return x;
    }
}
