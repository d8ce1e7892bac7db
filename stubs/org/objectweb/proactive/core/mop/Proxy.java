// Stand-in for the reflection layer's Proxy, which can't be had here: only the member the stubs
// call.
package org.objectweb.proactive.core.mop;

/**
 * Receives the calls a stub reifies; the host decides where they are executed.
 */
public interface Proxy {

    Object reify(MethodCall methodCall);
}
