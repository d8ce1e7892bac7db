package org.ow2.proactive.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * The nodes given for a computation, kept as a list, with an optional collection of extra nodes.
 */
public class NodeSet extends ArrayList {

    /**
     * Raw collections throughout. Null until set.
     */
    private Collection extraNodes;

    public NodeSet() {
    }

    public NodeSet(Collection c) {
        super(c);
    }

    public NodeSet(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Copies the nodes and the extra nodes of another set.
     */
    public NodeSet(NodeSet n) {
        super(n);
        // Read through getExtraNodes, so a stubbed source works too. The copy hides later changes
        // to the source's collection, and null stays null.
        Collection extra = n.getExtraNodes();
        if (extra != null) {
            this.extraNodes = new ArrayList(extra);
        }
    }

    public Collection getExtraNodes() {
        return extraNodes;
    }

    /**
     * Keeps the collection given, not a copy.
     */
    public void setExtraNodes(Collection extraNodes) {
        this.extraNodes = extraNodes;
    }

    /**
     * ArrayList's own forEach, spliterator, removeIf, replaceAll and sort read its storage
     * directly. These go through iterator() and listIterator(), so they act on the NodeSet behind
     * a stub too.
     */
    public void forEach(Consumer action) {
        for (Object node : this) {
            action.accept(node);
        }
    }

    public Spliterator spliterator() {
        // Built from this collection's iterator and size, not from ArrayList's array.
        return Spliterators.spliterator(this, Spliterator.ORDERED);
    }

    public boolean removeIf(Predicate filter) {
        boolean removed = false;
        for (Iterator it = iterator(); it.hasNext();) {
            if (filter.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public void replaceAll(UnaryOperator operator) {
        for (ListIterator it = listIterator(); it.hasNext();) {
            it.set(operator.apply(it.next()));
        }
    }

    public void sort(Comparator c) {
        // Snapshot, sort and write back by position. A null comparator sorts by natural order, so
        // c, a, b becomes a, b, c.
        Object[] nodes = toArray();
        Arrays.sort(nodes, c);
        ListIterator it = listIterator();
        for (Object node : nodes) {
            it.next();
            it.set(node);
        }
    }
}
