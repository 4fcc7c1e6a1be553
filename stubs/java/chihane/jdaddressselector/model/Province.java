// Stand-in for the jdaddressselector library's model.Province: one 省 entry of the picker.
package chihane.jdaddressselector.model;

public class Province {
    public String name;
}
