/*
 * Presents a NodeSet whose list and extra-node operations are forwarded to a Proxy instead of
 * running on this object's own inherited state. Each overriding method takes a reflective Method
 * from the shared static overridenMethods table and wraps it, with its arguments, into a
 * MethodCall; ints are boxed as Integer. It passes that MethodCall to the proxy's reify and casts
 * or unboxes the returned object to the declared return type. The static initializer fills the
 * table once, by position, so each method's index must match the slot filled for the same name and
 * parameter types. The proxy must be installed with setProxy before any forwarded call.
 */
package pa.stub.org.ow2.proactive.utils;

import org.objectweb.proactive.core.mop.MethodCall;
import org.objectweb.proactive.core.mop.Proxy;
import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.proactive.utils.NodeSet;

/**
 * Implementing StubObject exposes getProxy and setProxy, so a proxy can be attached after
 * construction, while extending NodeSet lets an instance be passed wherever a NodeSet or List is
 * expected.
 */
public class _StubNodeSet extends NodeSet implements StubObject {

    /**
     * When false, calls go straight to the superclass instead of the proxy
     */
    boolean outsideOfConstructor = true;
    /**
     * Null until setProxy runs; every forwarded call dereferences it, so a call made after
     * construction but before setProxy throws NullPointerException.
     */
    Proxy myProxy;

    /**
     * To override methods inherited
     */
    static java.lang.reflect.Method[] overridenMethods;
    /**
     * Passed unchanged to every MethodCall.getMethodCall; the static initializer leaves it as an
     * empty HashMap.
     */
    static java.util.Map genericTypesMapping;

    /**
     * Leaves myProxy null; once any constructor here has returned, outsideOfConstructor is true,
     * so every later call to an overridden method goes to the proxy.
     */
    public _StubNodeSet() {
    }

    /* (non-Javadoc)
     * @see org.objectweb.proactive.core.mop.StubObject#getProxy()
     */
    public Proxy getProxy() {
        return this.myProxy;
    }

    public void setProxy(final Proxy proxy) {
        // Replaces any earlier proxy without a null check; later forwarded calls go to the new
        // one.
        this.myProxy = proxy;
    }

    /**
     * Pattern shared by every override below: slot 0 holds ArrayList.contains(Object), and the
     * reply must be a non-null Boolean, since a null reply fails on booleanValue with
     * NullPointerException and any other type fails the cast.
     */
    public boolean contains(final java.lang.Object o) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[0]),
                        new Object[] { o }, genericTypesMapping))).booleanValue();
        } else {
            // Reached only while outsideOfConstructor is false, running the inherited logic on
            // this object's own elements rather than asking the proxy.
            return super.contains(o);
        }
    }

    /**
     * Slot 1; the Integer reply is unboxed, so a null reply throws NullPointerException.
     */
    public int lastIndexOf(final java.lang.Object o) {
        if (outsideOfConstructor) {
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[1]),
                        new Object[] { o }, genericTypesMapping))).intValue();
        } else {
            return super.lastIndexOf(o);
        }
    }

    /**
     * Void methods discard whatever reify returns; slot 2 is ArrayList.trimToSize.
     */
    public void trimToSize() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[2]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.trimToSize();
        }
    }

    /**
     * Slot 3 is resolved on AbstractCollection, not ArrayList, because the lookup uses the class
     * that declares retainAll.
     */
    public boolean retainAll(final java.util.Collection collection) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[3]),
                        new Object[] { collection }, genericTypesMapping))).booleanValue();
        } else {
            return super.retainAll(collection);
        }
    }

    /**
     * hashCode and equals are forwarded too, so using this object as a hash key or comparing it
     * asks the proxy instead of reading local elements; slot 4 comes from AbstractList.
     */
    public int hashCode() {
        if (outsideOfConstructor) {
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[4]),
                        new Object[] {  }, genericTypesMapping))).intValue();
        } else {
            return super.hashCode();
        }
    }

    /**
     * The int is boxed as Integer because the argument array holds objects; slot 5 was looked up
     * with Integer.TYPE, so it names the primitive-int method.
     */
    public void ensureCapacity(final int minCapacity) {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[5]),
                    new Object[] { new Integer(minCapacity) }, genericTypesMapping));
        } else {
            super.ensureCapacity(minCapacity);
        }
    }

    /**
     * Slot 6 is the two-argument overload; the index is boxed and placed first to match the
     * parameter order int, Collection, and the collection reference goes in as passed.
     */
    public boolean addAll(final int index,
        final java.util.Collection collection) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[6]),
                        new Object[] {
                            new Integer(index), collection
                        }, genericTypesMapping))).booleanValue();
        } else {
            return super.addAll(index, collection);
        }
    }

    /**
     * removeRange is protected in ArrayList; getDeclaredMethod still finds it for slot 7, and this
     * override widens it to public. Both bounds are boxed in order, e.g. fromIndex 2 and toIndex 5
     * become Integer 2 then Integer 5.
     */
    public void removeRange(final int fromIndex, final int toIndex) {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[7]),
                    new Object[] { new Integer(fromIndex), new Integer(toIndex) },
                    genericTypesMapping));
        } else {
            super.removeRange(fromIndex, toIndex);
        }
    }

    public void clear() {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[8]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            super.clear();
        }
    }

    public boolean isEmpty() {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[9]),
                        new Object[] {  }, genericTypesMapping))).booleanValue();
        } else {
            return super.isEmpty();
        }
    }

    public int indexOf(final java.lang.Object o) {
        if (outsideOfConstructor) {
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[10]),
                        new Object[] { o }, genericTypesMapping))).intValue();
        } else {
            return super.indexOf(o);
        }
    }

    /**
     * Slot 11 is toArray(Object[]); the reply is cast to Object[], so the caller gets whatever
     * array the proxy returns.
     */
    public java.lang.Object[] toArray(final java.lang.Object[] array) {
        if (outsideOfConstructor) {
            return (java.lang.Object[]) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[11]),
                    new Object[] { array }, genericTypesMapping));
        } else {
            return super.toArray(array);
        }
    }

    /**
     * Slot 12; the reply is returned as the element with no cast beyond Object.
     */
    public java.lang.Object get(final int index) {
        if (outsideOfConstructor) {
            return (java.lang.Object) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[12]),
                    new Object[] { new Integer(index) }, genericTypesMapping));
        } else {
            return super.get(index);
        }
    }

    /**
     * Slot 13 is the one-argument add; the two-argument add(int, Object) uses slot 28, so the two
     * indexes must not be swapped.
     */
    public boolean add(final java.lang.Object o) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[13]),
                        new Object[] { o }, genericTypesMapping))).booleanValue();
        } else {
            return super.add(o);
        }
    }

    public boolean removeAll(final java.util.Collection collection) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[14]),
                        new Object[] { collection }, genericTypesMapping))).booleanValue();
        } else {
            return super.removeAll(collection);
        }
    }

    /**
     * clone is forwarded as well, so the copy is whatever object the proxy returns.
     */
    public java.lang.Object clone() {
        if (outsideOfConstructor) {
            return (java.lang.Object) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[15]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.clone();
        }
    }

    public boolean addAll(final java.util.Collection collection) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[16]),
                        new Object[] { collection }, genericTypesMapping))).booleanValue();
        } else {
            return super.addAll(collection);
        }
    }

    /**
     * Slot 17 comes from AbstractList; the iterator handed back is the proxy's result, so
     * iterating does not read this object's inherited storage.
     */
    public java.util.Iterator iterator() {
        if (outsideOfConstructor) {
            return (java.util.Iterator) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[17]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.iterator();
        }
    }

    public java.lang.Object[] toArray() {
        if (outsideOfConstructor) {
            return (java.lang.Object[]) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[18]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.toArray();
        }
    }

    public boolean equals(final java.lang.Object o) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[19]),
                        new Object[] { o }, genericTypesMapping))).booleanValue();
        } else {
            return super.equals(o);
        }
    }

    public java.util.ListIterator listIterator() {
        if (outsideOfConstructor) {
            return (java.util.ListIterator) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[20]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.listIterator();
        }
    }

    public boolean remove(final java.lang.Object o) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[21]),
                        new Object[] { o }, genericTypesMapping))).booleanValue();
        } else {
            return super.remove(o);
        }
    }

    public boolean containsAll(final java.util.Collection collection) {
        if (outsideOfConstructor) {
            return ((Boolean) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[22]),
                        new Object[] { collection }, genericTypesMapping))).booleanValue();
        } else {
            return super.containsAll(collection);
        }
    }

    public java.lang.Object set(final int index,
        final java.lang.Object element) {
        if (outsideOfConstructor) {
            return (java.lang.Object) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[23]),
                    new Object[] { new Integer(index), element }, genericTypesMapping));
        } else {
            return super.set(index, element);
        }
    }

    /**
     * Slot 24; the Integer reply is unboxed, e.g. a reply of Integer 3 yields 3.
     */
    public int size() {
        if (outsideOfConstructor) {
            return ((Integer) myProxy.reify(MethodCall.getMethodCall(
                        (java.lang.reflect.Method) (this.overridenMethods[24]),
                        new Object[] {  }, genericTypesMapping))).intValue();
        } else {
            return super.size();
        }
    }

    /*
     * @see org.ow2.proactive.utils.NodeSet#getExtraNodes()
     */
    public java.util.Collection getExtraNodes() {
        // Slot 25 is resolved on NodeSet itself, as is setExtraNodes in slot 29.
        if (outsideOfConstructor) {
            return (java.util.Collection) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[25]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.getExtraNodes();
        }
    }

    /*
     * @see java.util.AbstractList#subList(int, int)
     */
    public java.util.List subList(final int fromIndex, final int toIndex) {
        // Slot 26 from AbstractList; the returned List is the proxy's result, not a view built
        // here.
        if (outsideOfConstructor) {
            return (java.util.List) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[26]),
                    new Object[] { new Integer(fromIndex), new Integer(toIndex) },
                    genericTypesMapping));
        } else {
            return super.subList(fromIndex, toIndex);
        }
    }

    /**
     * Slot 27 was taken from AbstractCollection; the String cast throws ClassCastException if the
     * proxy returns another type.
     */
    public java.lang.String toString() {
        if (outsideOfConstructor) {
            return (java.lang.String) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[27]),
                    new Object[] {  }, genericTypesMapping));
        } else {
            return super.toString();
        }
    }

    public void add(final int index, final java.lang.Object element) {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[28]),
                    new Object[] { new Integer(index), element }, genericTypesMapping));
        } else {
            super.add(index, element);
        }
    }

    /**
     * Void; the collection goes to the proxy as passed, and the inherited setter is not run on
     * this object.
     */
    public void setExtraNodes(final java.util.Collection collection) {
        if (outsideOfConstructor) {
            myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[29]),
                    new Object[] { collection }, genericTypesMapping));
        } else {
            super.setExtraNodes(collection);
        }
    }

    /**
     * Slot 30, distinct from the no-argument listIterator in slot 20.
     */
    public java.util.ListIterator listIterator(final int index) {
        if (outsideOfConstructor) {
            return (java.util.ListIterator) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[30]),
                    new Object[] { new Integer(index) }, genericTypesMapping));
        } else {
            return super.listIterator(index);
        }
    }

    /**
     * Slot 31 is remove(int), separate from remove(Object) in slot 21; the boxed Integer argument
     * still targets the int method because the Method object is fixed here, not chosen from the
     * argument's runtime type.
     */
    public java.lang.Object remove(final int index) {
        if (outsideOfConstructor) {
            return (java.lang.Object) myProxy.reify(MethodCall.getMethodCall(
                    (java.lang.reflect.Method) (this.overridenMethods[31]),
                    new Object[] { new Integer(index) }, genericTypesMapping));
        } else {
            return super.remove(index);
        }
    }

    /**
     * super(c) runs before this class's field initializers, so while the superclass constructors
     * execute, outsideOfConstructor still holds its default false, and any overridden method they
     * call runs the inherited code instead of touching the null proxy.
     */
    public _StubNodeSet(final java.util.Collection c) {
        super(c);
    }

    /**
     * Same ordering applies: capacity setup runs locally before outsideOfConstructor becomes true,
     * and no proxy is attached.
     */
    public _StubNodeSet(final int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Copies from another NodeSet through super(n) under the same rule; myProxy stays null until
     * setProxy.
     */
    public _StubNodeSet(final NodeSet n) {
        super(n);
    }

    // Resolves the inherited methods whose calls are reified through the proxy
    static {
        // Runs once, when the class is initialized, before any instance can forward a call.
        try {
            java.lang.Class[] parameters = new java.lang.Class[] {  };
            java.lang.Class.forName("org.ow2.proactive.utils.NodeSet").getTypeParameters();
            genericTypesMapping = new java.util.HashMap();

            // One slot per forwarding method, indexed 0 to 31 in the order the lookups below fill
            // them.
            overridenMethods = new java.lang.reflect.Method[32];

            java.lang.Class[] paramTypes;
            // Index 0 NodeSet, 1 ArrayList, 2 AbstractList, 3 AbstractCollection, 4 Object; each
            // lookup must use the class that itself declares the method, since getDeclaredMethod
            // ignores inherited methods and throws NoSuchMethodException otherwise.
            java.lang.Class[] declaringClasses = new java.lang.Class[] {
                    java.lang.Class.forName("org.ow2.proactive.utils.NodeSet"),
                    java.lang.Class.forName("java.util.ArrayList"),
                    java.lang.Class.forName("java.util.AbstractList"),
                    java.lang.Class.forName("java.util.AbstractCollection"),
                    java.lang.Class.forName("java.lang.Object")
                };
            // paramTypes is rebuilt before every lookup so each getDeclaredMethod call sees
            // exactly that method's parameter list.
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[0] = declaringClasses[1].getDeclaredMethod("contains", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[1] = declaringClasses[1].getDeclaredMethod("lastIndexOf",
                    paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[2] = declaringClasses[1].getDeclaredMethod("trimToSize", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[3] = declaringClasses[3].getDeclaredMethod("retainAll", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[4] = declaringClasses[2].getDeclaredMethod("hashCode", paramTypes);
            // Integer.TYPE is the class of primitive int; Integer.class here would ask for an
            // Integer-parameter method and the lookup would fail.
            paramTypes = new java.lang.Class[] { Integer.TYPE };
            overridenMethods[5] = declaringClasses[1].getDeclaredMethod("ensureCapacity",
                    paramTypes);
            paramTypes = new java.lang.Class[] {
                    Integer.TYPE,
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[6] = declaringClasses[1].getDeclaredMethod("addAll", paramTypes);
            paramTypes = new java.lang.Class[] { Integer.TYPE, Integer.TYPE };
            overridenMethods[7] = declaringClasses[1].getDeclaredMethod("removeRange", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[8] = declaringClasses[1].getDeclaredMethod("clear", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[9] = declaringClasses[1].getDeclaredMethod("isEmpty", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[10] = declaringClasses[1].getDeclaredMethod("indexOf", paramTypes);
            // This is the JVM name of Object[], so this lookup selects the toArray(Object[])
            // overload, while slot 18 takes the no-argument toArray.
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("[Ljava.lang.Object;")
                };
            overridenMethods[11] = declaringClasses[1].getDeclaredMethod("toArray", paramTypes);
            paramTypes = new java.lang.Class[] { Integer.TYPE };
            overridenMethods[12] = declaringClasses[1].getDeclaredMethod("get", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[13] = declaringClasses[1].getDeclaredMethod("add", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[14] = declaringClasses[3].getDeclaredMethod("removeAll", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[15] = declaringClasses[1].getDeclaredMethod("clone", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[16] = declaringClasses[1].getDeclaredMethod("addAll", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[17] = declaringClasses[2].getDeclaredMethod("iterator", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[18] = declaringClasses[1].getDeclaredMethod("toArray", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[19] = declaringClasses[2].getDeclaredMethod("equals", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[20] = declaringClasses[2].getDeclaredMethod("listIterator",
                    paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[21] = declaringClasses[1].getDeclaredMethod("remove", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[22] = declaringClasses[3].getDeclaredMethod("containsAll", paramTypes);
            paramTypes = new java.lang.Class[] {
                    Integer.TYPE,
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[23] = declaringClasses[1].getDeclaredMethod("set", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[24] = declaringClasses[1].getDeclaredMethod("size", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            overridenMethods[25] = declaringClasses[0].getDeclaredMethod("getExtraNodes",
                    paramTypes);
            paramTypes = new java.lang.Class[] { Integer.TYPE, Integer.TYPE };
            overridenMethods[26] = declaringClasses[2].getDeclaredMethod("subList", paramTypes);
            paramTypes = new java.lang.Class[] {  };
            // Looked up on AbstractCollection because that class declares toString.
            overridenMethods[27] = declaringClasses[3].getDeclaredMethod("toString", paramTypes);
            paramTypes = new java.lang.Class[] {
                    Integer.TYPE,
                    java.lang.Class.forName("java.lang.Object")
                };
            overridenMethods[28] = declaringClasses[1].getDeclaredMethod("add", paramTypes);
            paramTypes = new java.lang.Class[] {
                    java.lang.Class.forName("java.util.Collection")
                };
            overridenMethods[29] = declaringClasses[0].getDeclaredMethod("setExtraNodes",
                    paramTypes);
            paramTypes = new java.lang.Class[] { Integer.TYPE };
            overridenMethods[30] = declaringClasses[2].getDeclaredMethod("listIterator",
                    paramTypes);
            paramTypes = new java.lang.Class[] { Integer.TYPE };
            // Last slot; if this or any earlier lookup fails, the catch rethrows.
            overridenMethods[31] = declaringClasses[1].getDeclaredMethod("remove", paramTypes);
        } catch (java.lang.Throwable e) {
            // sneakyThrow lets a checked exception such as NoSuchMethodException or
            // ClassNotFoundException leave the static block; the JVM then wraps it in
            // ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given throwable unchanged, even if it is a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(
        final java.lang.Throwable thrown) throws T {
        // The cast to T is erased, so it performs no check and the original throwable is thrown as
        // is. At the call site T is inferred as RuntimeException, and the RuntimeException return
        // type lets the caller write throw sneakyThrow(e) even though this method never returns
        // normally.
        throw (T) thrown;
    }
}
