// Stand-in for the jdaddressselector library's model.Street: one 街道 entry of the picker.
package chihane.jdaddressselector.model;

public class Street {
    public String name;
}
