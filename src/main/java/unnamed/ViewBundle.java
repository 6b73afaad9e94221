package unnamed;

import wmt.common.components.ChartStyle;
import wmt.common.gui.views.SiPrefixFormatter;

/**
 * What a chart needs to draw one series: its style, the values it plots and how they are shown,
 * and an optional second value (such as the time base) with its own format and a format for
 * their ratio.
 */
public final class ViewBundle {
    private final ChartStyle header;
    private final ValueDescriptor primary;
    private final SiPrefixFormatter primaryView;
    private final ValueDescriptor secondary;
    private final SiPrefixFormatter secondaryView;
    private final SiPrefixFormatter footerView;

    public ViewBundle(ChartStyle header, ValueDescriptor primary, SiPrefixFormatter primaryView) {
        this(header, primary, primaryView, null, null, null);
    }

    public ViewBundle(ChartStyle header, ValueDescriptor primary, SiPrefixFormatter primaryView,
            ValueDescriptor secondary, SiPrefixFormatter secondaryView) {
        this(header, primary, primaryView, secondary, secondaryView, null);
    }

    public ViewBundle(ChartStyle header, ValueDescriptor primary, SiPrefixFormatter primaryView,
            ValueDescriptor secondary, SiPrefixFormatter secondaryView, SiPrefixFormatter footerView) {
        this.header = header;
        this.primary = primary;
        this.primaryView = primaryView;
        this.secondary = secondary;
        this.secondaryView = secondaryView;
        this.footerView = footerView;
    }

    public final ChartStyle getHeader() {
        return this.header;
    }

    public final ValueDescriptor getPrimary() {
        return this.primary;
    }

    public final SiPrefixFormatter getPrimaryView() {
        return this.primaryView;
    }

    public final ValueDescriptor getSecondary() {
        return this.secondary;
    }

    public final SiPrefixFormatter getSecondaryView() {
        return this.secondaryView;
    }

    public final SiPrefixFormatter getFooterView() {
        return this.footerView;
    }
}
