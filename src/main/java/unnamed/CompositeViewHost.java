package unnamed;

/**
 * A view host made of other hosts, laid out together (see CompositePanel).
 */
public interface CompositeViewHost extends ViewHost
{
    /**
     * The hosts it is made of, in layout order; a place left empty is null.
     */
    ViewHost[] getParts();
}
