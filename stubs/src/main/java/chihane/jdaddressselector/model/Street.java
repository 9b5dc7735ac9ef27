package chihane.jdaddressselector.model;

/**
 * Stand-in for jdaddressselector (not served here): one entry of the address selector's lists.
 */
public class Street {
    public int id;
    public String name;

    public Street() {
    }
}
