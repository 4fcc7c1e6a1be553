// Stand-in for the jdaddressselector library's model.City: one 市 entry of the picker.
package chihane.jdaddressselector.model;

public class City {
    public String name;
}
