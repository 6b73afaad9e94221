package unnamed;

final class AddressEnabledFilter implements ObjectFilter {
    
    AddressEnabledFilter(SntpSettingsPanel panel) {
    }
    
    /**
     * @see ObjectFilter#applies(Object)
     */
    public final boolean applies(Object object) {
        // True only for IpAddress values whose address is all zeros; any other type never applies.
        return object instanceof IpAddress && ((IpAddress) object).isAllZeros();
    }
}
