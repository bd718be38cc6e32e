// Stand-in for GalleryFinal's core settings (cn.finalteam.galleryfinal), which no Maven registry
// serves; it keeps the short names the app's code uses: new b.a_2(context, loader, theme)
// .a(functionConfig).a() builds them. The app's code holds the built settings as a b.a_2, so the
// builder itself is the built settings (b.a_2 implements b).
package cn.finalteam.galleryfinal;

import android.content.Context;

public interface b {
    class a_2 implements b {
        final Context context;
        final ImageLoader imageLoader;
        final ThemeConfig theme;
        d functions;

        public a_2(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        public a_2 a(d functions) {
            this.functions = functions;
            return this;
        }

        public a_2 a() {
            return this;
        }
    }
}
