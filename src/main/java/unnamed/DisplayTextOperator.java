package unnamed;

final class DisplayTextOperator implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell source;
    private Scope fk;

    DisplayTextOperator(final portal.publishers.ValueCell source, final Scope fk) {
        this.source = source;
        this.fk = fk;
    }

    /**
     * The selection is read before it is checked (ProtectionInfo.hasSelection is true when a
     * selection is set). Hidden selections, and internal ones
     * on a slot context, show as empty text.
     */
    @Override
	public Object operate() {
        String output;
        ProtectionInfo obj = (ProtectionInfo) source.getValue();
	    final wmt.common.framework.MessageLevel object = obj.getSelection();
        if (!obj.hasSelection() || object.isHidden() || (object.isInternal() && fk.getScope().getAd().isSlot())) {
            output = "";
        } else if (obj.getParentContext() == fk.getScope().getAd()) {
            output = object.getLabel();
        } else {
            output = object.getDetailLabel();
        }
        return output;
    }
}
