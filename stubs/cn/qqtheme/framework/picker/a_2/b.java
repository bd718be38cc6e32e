// Stand-in for AndroidPicker's city entity (cn.qqtheme.framework.picker), which no Maven registry
// serves; it keeps the short names the app's code uses: id, name, sort letter and row type.
package cn.qqtheme.framework.picker.a_2;

public class b {
    private String id;
    private String name;
    private String sortLetter;
    private int type;

    /** Sets the sort letter. */
    public void a(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    /** Sets the row type (1 marks an index header row). */
    public void a(int type) {
        this.type = type;
    }

    /** Sets the id. */
    public void b(String id) {
        this.id = id;
    }

    /** The sort letter. */
    public String b() {
        return sortLetter;
    }

    /** Sets the name. */
    public void c(String name) {
        this.name = name;
    }

    /** The name. */
    public String d() {
        return name;
    }
}
