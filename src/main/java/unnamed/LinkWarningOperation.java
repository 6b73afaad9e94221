/*
 * Produces link-warning text for a label and sets that label's visibility as a side effect. Only
 * the two listed device types get a result: with text present and not suppressed the label is
 * shown and the result is the warning followed by the link description in parentheses; otherwise
 * the label is hidden and "" returned. For any other or missing device type it returns "" and
 * leaves the label's visibility unchanged. The StatusPanel argument is not stored.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import portal.ui.widgets.LabelWidget2;
import wmt.common.framework.DeviceType;

final class LinkWarningOperation implements Operation2
{
    private ValueCell deviceTypeSource;
    private ValueCell text;
    private ValueCell suppressedSource;
    private LabelWidget2 warningLabel;
    private ValueCell linkSource;
    
    LinkWarningOperation(final StatusPanel statusPanel, final ValueCell deviceTypeSource, final ValueCell text, final ValueCell suppressedSource, final LabelWidget2 warningLabel, final ValueCell linkSource) {
        super();
        this.deviceTypeSource = deviceTypeSource;
        this.text = text;
        this.suppressedSource = suppressedSource;
        this.warningLabel = warningLabel;
        this.linkSource = linkSource;
    }
    
    public final Object operate() {
        final LinkWarningOperation linkWarningOperation = this;
        if (linkWarningOperation.deviceTypeSource.hasValue() && Arrays.asList(new DeviceType[] { DeviceType.tdmTypeT, DeviceType.ethernetTdmTypeC }).contains(linkWarningOperation.deviceTypeSource.getValue())) {
            if (((OptionalText)this.text.getValue()).isPresent() && !(Boolean)this.suppressedSource.getValue()) {
                linkWarningOperation.warningLabel.setShown(true);
                return Strings.linkWarningText.format(new String[0]) + " (" + ((ContextLink)this.linkSource.getValue()).getLinkDesc() + ")";
            }
            linkWarningOperation.warningLabel.setShown(false);
        }
        return "";
    }
}
