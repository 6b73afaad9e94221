package unnamed;

public final class IndexedSelector extends wmt.common.framework.ModelService implements IndexedSlot, IntValueAccessor {

    /** Currently selected index. */
    private int selectedIndex;

    /** Service this selector depends on. */
    private ServiceDependency model;

    public IndexedSelector(final wmt.common.framework.NamedHandler handler, final ServiceDependency model) {
        super(handler);
        
        // Only checks that the padding builds a MAC address; the instance is not kept.
        new MacAddress(padding);

        // Starts at index zero.
        selectedIndex = ChannelBlock.ZERO.getCode();

        this.model = model;

        addServiceDependencies(this.model);
    }

    @Override
	protected boolean isPrepareRequired() { return model.isPrepareRequired(); }

    @Override
	public int getValue() {
        return selectedIndex;
    }

    /**
     * Accepts 0 through ChannelBlock's maximum inclusive and rejects anything else. Listeners are
     * notified only when the value actually changes.
     */
    @Override
	public void setValue(int selectedIndex) {
        if ((selectedIndex < 0) || (selectedIndex > ChannelBlock.getMaxValue().intValue())) {
            throw new IllegalArgumentException();
        }
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyChanged(true);
        }
    }
}
