// Stand-in for the reflection layer's StubObject, which can't be had here: only the members the
// stubs call.
package org.objectweb.proactive.core.mop;

/**
 * Implemented by every generated stub: the proxy set here receives each reified call.
 */
public interface StubObject {

    Proxy getProxy();

    void setProxy(Proxy proxy);
}
