// Stand-in for GalleryFinal's entry point (cn.finalteam.galleryfinal), which no Maven registry
// serves; it keeps the short name the app's code uses: a(core settings) initialises it. The app
// opens no gallery screen, so the settings are only kept.
package cn.finalteam.galleryfinal;

public class f {
    private static b core;

    public static void a(b coreConfig) {
        core = coreConfig;
    }
}
