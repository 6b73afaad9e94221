package unnamed;

/**
 * Header of a group of series or columns: its place in the order and its title. Two headers with
 * the same order and title are the same group.
 */
public final class GroupHeader {

    private final int order;
    private final String title;

    public GroupHeader(int order, String title) {
        this.order = order;
        this.title = title;
    }

    public final int getOrder() {
        return order;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupHeader)) {
            return false;
        }
        GroupHeader other = (GroupHeader) obj;
        return order == other.order && (title == null ? other.title == null : title.equals(other.title));
    }

    public final int hashCode() {
        return 31 * order + (title == null ? 0 : title.hashCode());
    }

    public final String toString() {
        return title;
    }
}
