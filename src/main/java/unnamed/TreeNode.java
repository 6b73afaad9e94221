/*
 * Node of a binary tree: split turns it into an inner node with two fresh children, reached by
 * getChild(0) and getChild(1), while setValue stores a leaf value. A leaf holding 256 counts as
 * the end marker. getValue and isEndMarker assert a leaf, and getValue also asserts that split or
 * setValue ran.
 */
package unnamed;

public final class TreeNode
{
    private int value;
    private TreeNode[] children;
    boolean isInitialized = false;
    
    public final boolean isLeaf() {
        if (this.children == null) {
            return true;
        }
        return false;
    }
    
    public final int getValue() {
        assert this.isInitialized;
        assert this.isLeaf();
        return this.value;
    }
    
    public final TreeNode getChild(final int n) {
        return this.children[n];
    }
    
    public final boolean isEndMarker() {
        assert this.isLeaf();
        if (this.value == 256) {
            return true;
        }
        return false;
    }
    
    public final void split() {
        this.children = new TreeNode[2];
        for (int i = 0; i < this.children.length; ++i) {
            this.children[i] = new TreeNode();
        }
        this.isInitialized = true;
    }
    
    public final void setValue(final int value) {
        this.value = value;
        this.isInitialized = true;
    }
    
    @Override
    public final String toString() {
        // Prints "T" or the value in hex, followed by " 0".
        return new StringBuffer().append(this.isEndMarker() ? "T" : Integer.toHexString(this.getValue())).append(" ").append(0).toString();
    }
}
