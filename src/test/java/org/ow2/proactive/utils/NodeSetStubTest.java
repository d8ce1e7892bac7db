/*
 * Drives a NodeSet through a stub and checks each change on the real list behind it. It covers
 * plain list methods, the extra nodes, the methods NodeSet rewrites to go through its iterators,
 * the copy constructor, and an exception thrown by the list.
 */
package org.ow2.proactive.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import example.Example;
import pa.stub.org.ow2.proactive.utils._StubNodeSet;

public class NodeSetStubTest {

    @Test
    public void listOperationsAndExtraNodesActOnTheNodeSetBehindTheStub() throws Exception {
        NodeSet real = new NodeSet();
        _StubNodeSet nodes = (_StubNodeSet) Example.stub(real);
        nodes.add("a");
        nodes.add("c");
        // Trace: a, c; inserting b at 1 gives a, b, c; appending d gives a, b, c, d; set(1)
        // returns b leaving a, B, c, d; remove(0) returns a leaving B, c, d.
        nodes.add(1, "b");
        nodes.add("d");
        assertEquals("b", nodes.set(1, "B"));
        assertEquals("a", nodes.remove(0));
        assertEquals(List.of("B", "c", "d"), real);
        assertEquals(1, nodes.indexOf("c"));
        assertEquals(List.of("c", "d"), nodes.subList(1, 3));
        // The end index is exclusive, so only B goes, leaving c, d.
        nodes.removeRange(0, 1);
        Iterator iterator = nodes.iterator();
        assertEquals("c", iterator.next());
        assertEquals(List.of("c", "d"), real);
        nodes.setExtraNodes(List.of("x"));
        assertEquals(List.of("x"), real.getExtraNodes());
        assertEquals(List.of("x"), nodes.getExtraNodes());
        assertTrue(nodes.equals(List.of("c", "d")));
        assertEquals(real.hashCode(), nodes.hashCode());
        assertEquals("[c, d]", nodes.toString());
        nodes.clear();
        assertTrue(real.isEmpty());
    }

    @Test
    public void sortRemoveIfReplaceAllForEachAndStreamActOnTheNodeSetBehindTheStub() throws Exception {
        NodeSet real = new NodeSet(List.of("c", "a", "b"));
        NodeSet nodes = Example.stub(real);
        // A null comparator sorts in natural order, and NodeSet.sort writes back through
        // listIterator, so the real list changes.
        nodes.sort(null);
        assertEquals(List.of("a", "b", "c"), real);
        // Leaves a, c, which replaceAll then turns into a!, c!.
        assertTrue(nodes.removeIf("b"::equals));
        nodes.replaceAll(node -> node + "!");
        assertEquals(List.of("a!", "c!"), real);
        List seen = new ArrayList();
        nodes.forEach(seen::add);
        assertEquals(real, seen);
        assertEquals(real, nodes.stream().collect(Collectors.toList()));
    }

    @Test
    public void copyConstructorKeepsTheExtraNodes() throws Exception {
        NodeSet real = new NodeSet(List.of("a"));
        real.setExtraNodes(List.of("x"));
        // The constructor reads the elements and getExtraNodes through the stub and copies the
        // extra nodes into a new list.
        NodeSet copy = new NodeSet(Example.stub(real));
        assertEquals(List.of("a"), copy);
        assertEquals(List.of("x"), copy.getExtraNodes());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void outOfRangeGetThrowsAtTheCaller() throws Exception {
        // The IndexOutOfBoundsException from ArrayList.get passes through the proxy as itself.
        Example.stub(new NodeSet()).get(0);
    }
}
