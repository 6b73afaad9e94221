/*
 * Shows up to three Radio services, primary, secondary and protection, each in its own
 * ContentPanel2, behind one view chosen at construction. The constructor passes the radios and the
 * model binding to addServiceDependencies and the binding and the protection radio to
 * addMonitoredModel. It then fills the panels and picks the view. onMonitoredModelChange only
 * refreshes that view, and the title is the logical component's ID.
 */
package unnamed;

import javax.swing.JComponent;

public final class DelegatingService extends wmt.common.framework.ServiceBase implements Radio {

    static final String nameKey;
    static final String labelKey;

    private BaseView view;
    final ContentPanel2 protectionDelegate;
    final ContentPanel2 primaryDelegate;
    final ContentPanel2 secondaryDelegate;
    final ModelBinding monitoredModel;
    final Radio primaryService;
    final Radio secondaryService;
    final Radio protectionService;
    final wmt.common.framework.LogicalComponent2 serviceInfo;

    private static boolean assertionsDisabled;

    // Resolves this class to read its assertion status
    static {
        assertionsDisabled = !(DelegatingService.class.desiredAssertionStatus());
        nameKey = Strings.delegatingServiceName.format(new String[0]);
        labelKey = Strings.delegatingServiceLabel.format(new String[0]);
    }

    /**
     * modelBinding must be non-null, since isEnabled is called on it.
     */
    public DelegatingService(wmt.common.framework.NamedHandler handler, Radio primary, Radio secondary, Radio protection, PublisherDatabase database, ModelBinding modelBinding, wmt.common.framework.LogicalComponent2 logicalComponent) {

        super(handler);

        primaryDelegate = new ContentPanel2();
        secondaryDelegate = new ContentPanel2();
        protectionDelegate = new ContentPanel2();
        primaryService = primary;
        secondaryService = secondary;
        protectionService = protection;
        serviceInfo = logicalComponent;
        setAlwaysAvailable();
        addServiceDependencies(primary, false, false);
        addServiceDependencies(secondary, false, true);
        addServiceDependencies(protection, false, false);
        addServiceDependencies(modelBinding, false, false);
        monitoredModel = modelBinding;
        addMonitoredModel(monitoredModel);
        addMonitoredModel(protection);


        primaryDelegate.setName("primaryDelegate");
        this.secondaryDelegate.setName("secondaryDelegate");
        this.protectionDelegate.setName("protectionDelegate");
        // Panels are filled before any view is built, so a view constructed with this finds them
        // already holding content or placeholders.
        this.bindDelegate(this.primaryDelegate, primary);
        this.bindDelegate(this.secondaryDelegate, secondary);
        this.bindDelegate(this.protectionDelegate, protection);
        // An enabled binding gives TabbedMainView on a tdmTypeT device and PlaceholderPanel
        // otherwise; a disabled one gives ProtectionPanel only when a secondary radio exists.
        if(modelBinding.isEnabled()) {
            boolean tabbed = this.serviceInfo.getType() == wmt.common.framework.DeviceType.tdmTypeT;
            if(!tabbed) {
                this.view = new PlaceholderPanel(this);
                return;
            } else
            if(!assertionsDisabled && secondary != null) {
                throw new AssertionError();
            } else {
                this.view = new TabbedMainView(this, database, modelBinding);
                return;
            }
        }
        boolean hasSecondary = secondary != null;
        if(hasSecondary)
            this.view = new ProtectionPanel(this);
        else
            this.view = new PlaceholderPanel(this);

    }

    protected final void onPrepareService() {
        super.onPrepareService();
    }

    /**
     * A null radio leaves the panel on its placeholder.
     */
    private void bindDelegate(ContentPanel2 panel, Radio radio) {
        if(radio == null)
            panel.showPlaceholder();
        else
            panel.setContent(radio.getComponent());
    }

    /**
     * Every constructor path that returns normally sets view, so this refresh always has a target.
     */
    protected final void onMonitoredModelChange(wmt.common.framework.AttributeEvent event) {
        view.refresh();
    }

    public final JComponent getComponent() {
        return view;
    }

    public final String getTitle() {
        return serviceInfo.getID();
    }


}
