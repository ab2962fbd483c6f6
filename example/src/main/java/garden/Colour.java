/*
 * Two colour constants; a Rose holds one and compares by identity.
 */
package garden;

public enum Colour {
    RED, WHITE
}
