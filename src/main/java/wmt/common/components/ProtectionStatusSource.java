package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.AdTree;
import unnamed.PortMode2;

import wmt.common.framework.MessageLevel;

/**
 * The protection state of a pair of units: their ranges, modes, readiness and, per unit index,
 * the texts and options shown for it.
 */
public interface ProtectionStatusSource
{
    boolean startListening();
    boolean stopListening();
    AdTree getPrimaryRange();
    AdTree getSecondaryRange();
    MessageLevel getCurrentType();
    MessageLevel getEffectiveMode();
    boolean isPrimaryReady();
    boolean isSecondaryReady();
    boolean hasValidValue(int n);
    String getForwardPowerText(int n);
    AdTree getRangeFor(int n);
    String getFadeMarginText(int n);
    ComboBoxModel getListModel(int n);
    PortMode2 getSelectedOption(int n);
    boolean isOptionSelected(int n);
    PortMode2[] getOptions(int n);
    boolean isAvailable(int n, boolean b);
    boolean isSecondaryAvailable(int n, boolean b);
    String getLabelText(int n);
    String getDisplayName(int n);
}
