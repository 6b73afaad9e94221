/*
 * Selection filter that accepts dates no later than a cutoff date read from a scope-bound source.
 * Every date is rejected while the cutoff is unavailable, or while OptionsView.falseFlag is
 * available and true.
 */
package unnamed;

import wmt.common.framework.NamedHandler;
import wmt.common.framework.ZonedDate;

public final class RoutingInfoView extends AbstractView
    implements SelectionFilter
{

    public RoutingInfoView(Scope scope, NamedHandler refreshable)
    {
        super(refreshable, null);
        flag = BytesBinding.createSource(scope);
        observe(flag, wmt.common.gui.views.OptionsView.falseFlag);
    }

    private ZonedDate getConfig()
    {
        if(flag.isAvailable())
        {
            return (ZonedDate)((portal.publishers.NullableValue)flag.getValue()).get();
        } else
        {
            return null;
        }
    }

    public final boolean accepts(ZonedDate date)
    {
    	RoutingInfoView view = this;
        // Example: with a cutoff of 12:00, dates of 11:59 and 12:00 pass and 12:01 fails. The date
        // passed in must not be null.
        if(getConfig() != null && (wmt.common.gui.views.OptionsView.falseFlag.isAvailable() && ((Boolean)wmt.common.gui.views.OptionsView.falseFlag.getValue()).booleanValue()) == false)
        {
            if(date.getDate().compareTo(getConfig().getDate()) <= 0)
            {
                return true;
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    private portal.publishers.ValueCell flag;
}
