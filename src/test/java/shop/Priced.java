/*
 * Interface that Book reaches only through Item, used by the interface checks.
 */
package shop;

public interface Priced {
    double price();
}
