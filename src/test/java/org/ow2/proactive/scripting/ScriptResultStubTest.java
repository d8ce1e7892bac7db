/*
 * Checks that a stubbed ScriptResult forwards its getters, its setter and equals, hashCode and
 * toString to the real result behind it.
 */
package org.ow2.proactive.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import example.Example;

public class ScriptResultStubTest {

    @Test
    public void theStubGivesTheScriptResultBehindIt() throws Exception {
        ScriptResult real = new ScriptResult(42);
        ScriptResult result = Example.stub(real);
        assertEquals(42, result.getResult());
        assertFalse(result.errorOccured());
        assertNull(result.getException());
        result.setOutput("printed");
        // The setter called on the stub changed the real object, so the state lives only there.
        assertEquals("printed", real.getOutput());
        assertEquals("printed", result.getOutput());
        // ScriptResult keeps Object's equals, so the forwarded call compares the real object with
        // itself and is true.
        assertTrue(result.equals(real));
        assertEquals(real.hashCode(), result.hashCode());
        assertEquals(real.toString(), result.toString());
    }

    @Test
    public void aHeldExceptionIsAnError() throws Exception {
        Exception failure = new Exception("failed");
        ScriptResult result = Example.stub(new ScriptResult(failure));
        assertTrue(result.errorOccured());
        // The very exception object comes back, not a copy or a wrapper.
        assertSame(failure, result.getException());
        assertNull(result.getResult());
    }
}
