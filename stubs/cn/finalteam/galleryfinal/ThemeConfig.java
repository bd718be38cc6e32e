// Stand-in for GalleryFinal's theme settings (cn.finalteam.galleryfinal), which no Maven registry
// serves; it keeps the short names the app's code uses: new ThemeConfig.a_2().a() builds the
// default theme.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static class a_2 {
        public ThemeConfig a() {
            return new ThemeConfig();
        }
    }
}
