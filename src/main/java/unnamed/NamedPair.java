/*
 * Pairs a name with a text value, and bases equality, hashing and ordering on the name alone. Two
 * pairs with the same name but different text are therefore equal and sort together.
 */
package unnamed;

public final class NamedPair implements Comparable
{
    private final String v;
    private final String text;
    
    public NamedPair(String v, final String text)
    {
        this.v = v;
        this.text = text;
    }
    
    public final boolean equals(Object other)
    {
        // The getClass comparison rejects null and other types before the cast.
        if ((other != null) && (other.getClass() == getClass())) {
            return v.equals(((NamedPair) other).v);
        }
        return false;
    }
    
    public final int hashCode()
    {
        return v.hashCode();
    }
    
    public final String getName()
    {
        return v;
    }
    
    public final String getValue()
    {
        return text;
    }
    
    public final int compareTo(Object object)
    {
        NamedPair other = (NamedPair) object;
        NamedPair self = this;
        
        return v.compareTo(other.v);
    }
}
