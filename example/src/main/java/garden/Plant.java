/*
 * A named plant base class whose protected name subclasses read directly.
 */
package garden;

public class Plant {
    protected String name;

    public Plant(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
