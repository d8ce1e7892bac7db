/*
 * Passes only if Consecutive has runtime retention, so reflection finds it on a marked class.
 */
package org.ow2.tests;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

@Consecutive
public class ConsecutiveTest {

    @Test
    public void aMarkedClassIsSeenAsMarkedAtRunTime() {
        assertTrue(ConsecutiveTest.class.isAnnotationPresent(Consecutive.class));
    }
}
