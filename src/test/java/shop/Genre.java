/*
 * A two-constant enum that the tests expect to be reported as an Enum.
 */
package shop;

public enum Genre {
    NOVEL, ESSAY
}
