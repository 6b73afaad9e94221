package unnamed;

import javax.swing.JComponent;

/**
 * Service that shows primary, secondary and protection services through one view chosen at
 * construction.
 */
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

    public DelegatingService(wmt.common.framework.NamedHandler handler, Radio radio, Radio radio1, Radio radio2, PublisherDatabase publisherdatabase, ModelBinding modelBinding, wmt.common.framework.LogicalComponent2 logicalComponent) {

        super(handler);

        primaryDelegate = new ContentPanel2();
        secondaryDelegate = new ContentPanel2();
        protectionDelegate = new ContentPanel2();
        primaryService = radio;
        secondaryService = radio1;
        protectionService = radio2;
        serviceInfo = logicalComponent;
        // The service is always available; only the secondary dependency is added with the second
        // flag set.
        setAlwaysAvailable();
        addServiceDependencies(radio, false, false);
        addServiceDependencies(radio1, false, true);
        addServiceDependencies(radio2, false, false);
        addServiceDependencies(modelBinding, false, false);
        monitoredModel = modelBinding;
        // View refreshes when either the model binding or the protection service changes.
        addMonitoredModel(monitoredModel);
        addMonitoredModel(radio2);

        PublisherDatabase publisherdatabase1 = publisherdatabase;
        ModelBinding w = modelBinding;
        Radio radio4 = radio2;
        Radio radio6 = radio1;
        Radio radio7 = radio;
        DelegatingService this2 = this;

        primaryDelegate.setName("primaryDelegate");
        this2.secondaryDelegate.setName("secondaryDelegate");
        this2.protectionDelegate.setName("protectionDelegate");
        this2.bindDelegate(this2.primaryDelegate, radio7);
        this2.bindDelegate(this2.secondaryDelegate, radio6);
        this2.bindDelegate(this2.protectionDelegate, radio4);
        // When the model is enabled, only the tdmTypeT device type gets the tabbed view; all
        // others get a placeholder.
        if(w.isEnabled()) {
            DelegatingService this3 = this2;
            boolean flag = this2.serviceInfo.getType() == wmt.common.framework.DeviceType.tdmTypeT;
            if(!flag) {
                this3.view = new PlaceholderPanel(this3);
                return;
            } else
            if(!assertionsDisabled && radio6 != null) {
                throw new AssertionError();
            } else {
                this3.view = new TabbedMainView(this3, publisherdatabase1, w);
                return;
            }
        }
        // When the model is not enabled, a protection panel is shown only if a secondary service
        // exists.
        boolean flag1 = radio6 != null;
        if(flag1)
            this2.view = new ProtectionPanel(this2);
        else
            this2.view = new PlaceholderPanel(this2);

    }

    protected final void onPrepareService() {
        super.onPrepareService();
    }

    /**
     * A null service shows a placeholder instead of content.
     */
    private void bindDelegate(ContentPanel2 contentpanel, Radio radio) {
        if(radio == null)
            contentpanel.showPlaceholder();
        else
            contentpanel.setContent(radio.getComponent());
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributeEvent attributeevent) {
        view.refresh();
    }

    public final JComponent getComponent() {
        return view;
    }

    public final String getTitle() {
        return serviceInfo.getID();
    }


}
