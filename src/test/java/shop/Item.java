/*
 * Superclass of Book that supplies the price field and Priced.
 */
package shop;

public class Item implements Priced {
    protected double price;

    public double price() {
        return price;
    }
}
