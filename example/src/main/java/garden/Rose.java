/*
 * A named plant with a colour, which defaults to RED, ordered by name alone.
 */
package garden;

public class Rose extends Plant implements Comparable<Rose> {
    private Colour colour;

    public Rose(String name, Colour colour) {
        super(name);
        this.colour = colour;
    }

    public Rose(String name) {
        this(name, Colour.RED);
    }

    public boolean hasColour(Colour colour) {
        return this.colour == colour;
    }

    /**
     * Colour is ignored, so two roses with equal names compare as 0.
     */
    public int compareTo(Rose other) {
        return name.compareTo(other.name);
    }
}
