// Stand-in for AndroidPicker's province entity (cn.qqtheme.framework.picker), which no Maven
// registry serves; it keeps the short names the app's code uses: id, name and its cities.
package cn.qqtheme.framework.picker.a_2;

import java.util.List;

public class e {
    private String id;
    private String name;
    private List<b> cities;

    /** Sets the id. */
    public void b(String id) {
        this.id = id;
    }

    /** Sets the name. */
    public void c(String name) {
        this.name = name;
    }

    /** Sets the cities. */
    public void a(List<b> cities) {
        this.cities = cities;
    }
}
