// Stand-in for RemoteObjectExposer, which can't be had here: it exposes nothing remotely and has
// only the member ROServerImpl calls.
package org.objectweb.proactive.core.remoteobject;

/**
 * Exposes an object of the given class as a remote object.
 */
public class RemoteObjectExposer {

    public RemoteObjectExposer(String className, Object target) {
    }
}
