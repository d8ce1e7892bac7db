/*
 * Runs scripts through a stubbed ScriptHandler and checks that bindings reach the script, that the
 * value and the printed text come back, and that failures are held in the result rather than
 * thrown.
 */
package org.ow2.proactive.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import example.Example;

public class ScriptHandlerStubTest {

    @Test
    public void handleRunsTheScriptWithTheBindings() throws Exception {
        ScriptHandler handler = Example.stub(new ScriptHandler());
        handler.addBinding("n", 20);
        ScriptResult result = handler.handle(new Script("print(\"got \" + n); n + 22", "javascript"));
        assertFalse(result.errorOccured());
        // Read through Number because the engine's numeric type for 20 + 22 isn't fixed.
        assertEquals(42, ((Number) result.getResult()).intValue());
        assertEquals("got 20", result.getOutput().trim());
    }

    @Test
    public void failuresAreHeldInTheResult() throws Exception {
        ScriptHandler handler = Example.stub(new ScriptHandler());
        handler.addBinding("n", 20);
        assertFailed(handler.handle(new Script("n +", "javascript")));
        // An unknown engine name is held as an IllegalArgumentException in the result.
        assertFailed(handler.handle(new Script("n", "no-such-engine")));
        handler.destroy();
        // destroy cleared the bindings, so n is undefined and evaluating it fails.
        assertFailed(handler.handle(new Script("n", "javascript")));
    }

    private static void assertFailed(ScriptResult result) {
        assertTrue(result.errorOccured());
        assertNotNull(result.getException());
    }
}
