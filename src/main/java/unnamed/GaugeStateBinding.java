/*
 * Refreshes the custom name on a label panel once the source and value publishers have settled.
 * The value's MessageLevel and the scope container's enabled flag decide whether a name is shown,
 * and the text publisher supplies it.
 */
package unnamed;

import wmt.common.framework.MessageLevel;

final class GaugeStateBinding implements Refreshable2
{
    private portal.publishers.ValueCell valuePublisher;
    private portal.publishers.ValueCell textPublisher;
    private ComponentRegistry resolver;
    private StatusPanel owner;
    private NamedLabelPanel target;
    private portal.publishers.ValueCell sourcePublisher;

    GaugeStateBinding(final StatusPanel owner, final portal.publishers.ValueCell p1, final portal.publishers.ValueCell p2,
                    final ComponentRegistry registry, final portal.publishers.ValueCell p4,
                    final NamedLabelPanel target) {
        this.owner = owner;
        this.sourcePublisher = p1;
        this.valuePublisher = p2;
        this.resolver = registry;
        this.textPublisher = p4;
        this.target = target;
    }

    public final void refresh() {
        // Until both are settled, refresh does nothing and the previous name stays.
        if (this.sourcePublisher.isSettled() && this.valuePublisher.isSettled())
        {
            final MessageLevel state = (MessageLevel)this.valuePublisher.getValue();
            final StatusPresenter container = this.resolver.resolveContext(this.owner.session.getScope().getAd());
            if (ColorMixer.shouldShow(state, container.isEnabled())) {
                if (this.textPublisher.isSettled())
                {
                    // Text that is blank after trimming falls back to the default name; unsettled
                    // text shows "?" instead.
                    final String temp = ((String)this.textPublisher.getValue()).trim();
                    this.target.setCustomName((temp.length() == 0) ? Strings.DEFAULT_CUSTOM_NAME.get(new String[0]) : temp);
                }
                else
                {
                    this.target.setCustomName("?");
                }
            } else {
                this.target.hideCustomName();
            }
        }
    }

}
