/*
 * Single-method contract reporting whether some condition is currently enabled.
 */
package app.util;

public interface ConditionChecker {
    boolean isEnabled();
}
