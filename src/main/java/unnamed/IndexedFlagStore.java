package unnamed;

import wmt.common.framework.ServiceModel;

/** An integer-indexed store of boolean values. */
public interface IndexedFlagStore extends ServiceModel
{
    /**
     * Flag lookup by integer index; the valid range is up to the implementation.
     */
    boolean isSet( int index );

    void setFlag( int index, boolean state );
}
