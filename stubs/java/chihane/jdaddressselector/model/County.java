// Stand-in for the jdaddressselector library's model.County: one 区县 entry of the picker.
package chihane.jdaddressselector.model;

public class County {
    public String name;
}
