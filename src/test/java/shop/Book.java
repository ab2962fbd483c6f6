/*
 * Fixture class with one field of each visibility, public and protected constructors, and a method
 * taking array and primitive parameters.
 */
package shop;

public class Book extends Item {
    private String title;
    protected int pages;
    Genre genre;

    public Book(String title, double price) {
        this.title = title;
        this.price = price;
    }

    protected Book(String[] lines, int pages) {
        // lines must hold at least one element.
        this(lines[0], 0);
        this.pages = pages;
    }

    public String title() {
        return title;
    }

    protected double discount(double[] rates, int index) {
        return price * rates[index];
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }
}
