/*
 * A map entry that is also a node in two linked structures. Through parent, left, right and height
 * it forms a binary tree, and through prev and next it forms a circular doubly linked list. The
 * one-argument constructor creates a header that links to itself, and the other constructor
 * splices a new node between the given neighbours. setValue enforces the null-value policy. equals
 * and hashCode follow the Map.Entry contract, so these entries compare correctly with entries from
 * any other map.
 */
package unnamed;

import java.util.Map;

public final class TreeNode<K, V> implements Map.Entry<K, V> {
    public final boolean allowNullValues;
    public TreeNode<K, V> left;
    public final K key;
    public TreeNode<K, V> next;
    public TreeNode<K, V> parent;
    public TreeNode<K, V> prev;
    public TreeNode<K, V> right;
    public V value;
    /**
     * A new node starts at height 1 as a leaf, while the header keeps 0.
     */
    public int height;

    /** Creates the header node of an empty linked list. */
    public TreeNode(boolean allowNullValues) {
        this.key = null;
        this.allowNullValues = allowNullValues;
        this.prev = this;
        this.next = this;
    }

    /**
     * The caller must pass neighbours where prev.next is next, and the constructor relinks both to
     * point at the new node. For example, with a lone header h, creating n with prev and next both
     * set to h leaves h.next and h.prev both equal to n.
     */
    public TreeNode(boolean allowNullValues, TreeNode<K, V> parent, K key, TreeNode<K, V> next, TreeNode<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValues = allowNullValues;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    public K getKey() {
        return this.key;
    }

    public V getValue() {
        return this.value;
    }

    /**
     * Null is accepted only when allowNullValues is true. Otherwise NullPointerException is thrown
     * and the value is left unchanged. On success the previous value is returned.
     */
    public V setValue(V value) {
        if (value != null || this.allowNullValues) {
            V oldValue = this.value;
            this.value = value;
            return oldValue;
        }
        throw new NullPointerException("value == null");
    }

    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry) o;
        K k = this.key;
        if (k != null ? !k.equals(other.getKey()) : other.getKey() != null) {
            return false;
        }
        V v = this.value;
        if (v != null ? v.equals(other.getValue()) : other.getValue() == null) {
            return true;
        }
        return false;
    }

    /**
     * XORs the key and value hashes, counting null as 0, so the result matches equals and other
     * Map.Entry implementations. For example, a key hash of 5 and a value hash of 3 give 6.
     */
    public int hashCode() {
        int i = 0;
        K k = this.key;
        int hashCode = k == null ? 0 : k.hashCode();
        V v = this.value;
        if (v != null) {
            i = v.hashCode();
        }
        return hashCode ^ i;
    }

    public String toString() {
        return this.key + "=" + this.value;
    }
}
