package org.ow2.tests;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks tests that are designed to be run back-to-back.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Consecutive {
}
