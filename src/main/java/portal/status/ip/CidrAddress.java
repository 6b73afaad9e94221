/*
 * Pairs an IP address with a prefix length. The string constructor splits "address/length" at the
 * first slash, and the validity checks bound the length by eight times the address's octet count.
 * Equality and hashing are delegated to ReflectionUtils over the instance.
 */
package portal.status.ip;

import unnamed.Addressable;
import unnamed.ReflectionUtils;
import unnamed.Expression2;
import unnamed.IpAddress;
import unnamed.IpAddressType;

/**
 * IP address with associated prefix length.
 * 
 */
public final class CidrAddress implements Addressable, Expression2 {
    /**
     * Address 
     */
    private final IpAddress _address;
    
    /**
     * Integer mask
     */
    private final int _mask;
    
    /**
     * The address is rejected eagerly when null. The mask is not range-checked here; isValid and
     * isValidMask do that later.
     */
    public CidrAddress(IpAddress address, int mask) {
        if (address == null) {
            throw new NullPointerException();            
        }
        _address = address;
        _mask = mask;
    }
    
    /**
     * A slash must be present: without one, indexOf gives -1 and substring(0, -1) throws. The text
     * after the slash must be a decimal integer, or Integer.valueOf throws NumberFormatException.
     */
    public CidrAddress(String address, IpAddressType type) {
        int slash = address.indexOf('/');
        _address = new IpAddress(address.substring(0, slash), type);
        _mask = Integer.valueOf(address.substring(slash + 1));
    }
    
    public String toString() {
    	return _address + "/" + _mask;
    }
    
    public IpAddress getAddress() { 
        return _address;
    }
    
    public int getMask() {
        return _mask;
    }

    public IpAddress getMaskAsAddress() {
        return IpAddress.prefixMaskLike(_mask, _address);
    }
    
    public IpAddress getIpAddress() { 
        return getAddress();
    }
        
    public boolean isValid() {
        return _address.isValid() && isValidMask();
    }
    
    public boolean isValidMask() {
        return isValidMask(_mask, _address);
    } 
    
    public static boolean isValidMask(int mask, IpAddress address) {
        // Shifting left by three multiplies the octet count by eight. A 4-octet address allows 0
        // to 32, and a 16-octet address allows 0 to 128.
        return mask >= 0 && mask <= address.getOctets().length << 3;
    }
    
    /**
     * Unlike the string constructor, this never throws on bad text. It returns false when the
     * slash is missing, when the address part is not parsable, or when the length part is not an
     * integer.
     */
    public static boolean isValidDotString(String value, IpAddressType type) {
        int slash = value.indexOf('/');
        if (slash == -1) {
        	return false;
        }
    	if (IpAddress.isParsable(value.substring(0, slash), type)) {
			IpAddress a = IpAddress.parse(value.substring(0, slash), type);
        	try {
        		return isValidMask(Integer.parseInt(value.substring(slash + 1)), a);
        	} catch (NumberFormatException e) {
    	 		return false;
    		}
    	} else {
            return false;
    	}
    }
    
    public boolean isZero() {
        return _address.isAllZeros();
    }
    
    public boolean equals(Object o) {
        return (ReflectionUtils.reflectionEquals(this, o));        
    }

    public int hashCode() {
        return (ReflectionUtils.reflectionHashCode(this));        
    }    
    
    public boolean isIpv6() {
    	return _address.isIpv6();
    }
    
    /**
     * Builds the prefix mask in the address's own family and asks that mask address whether it
     * contains the address.
     */
    public boolean isValidMaskForAddress() {
    	return getMaskAsAddress().contains(_address); 
    }
}
