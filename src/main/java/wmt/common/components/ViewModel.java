/*
 * Service model for a view, exposing spinner models for the left and right values, the current
 * message-level selection, the protection settings and the decimal format used to display values.
 */
package wmt.common.components;

import java.text.DecimalFormat;

import unnamed.BigDecimalSpinnerModel;
import unnamed.ProtectionInfo;

import wmt.common.framework.MessageLevel;
import wmt.common.framework.ServiceModel;

public interface ViewModel
    extends ServiceModel {

    public abstract BigDecimalSpinnerModel getLeftModel();

    public abstract BigDecimalSpinnerModel getRightModel();

    public abstract MessageLevel getSelection();

    public abstract ProtectionInfo getSettings();

    public abstract DecimalFormat getFormat();
}
