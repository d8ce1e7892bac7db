package org.ow2.proactive.utils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The nodes given for a computation, kept as a list, with an optional collection of extra nodes.
 */
public class NodeSet extends ArrayList {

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
        Collection extra = n.getExtraNodes();
        if (extra != null) {
            this.extraNodes = new ArrayList(extra);
        }
    }

    public Collection getExtraNodes() {
        return extraNodes;
    }

    public void setExtraNodes(Collection extraNodes) {
        this.extraNodes = extraNodes;
    }
}
