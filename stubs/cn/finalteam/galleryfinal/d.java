// Stand-in for GalleryFinal's function settings (cn.finalteam.galleryfinal), which no Maven
// registry serves; it keeps the short names the app's code uses: a builder (d.a_2) of on/off
// switches named by letter, a() builds.
package cn.finalteam.galleryfinal;

import java.util.HashMap;
import java.util.Map;

public class d {
    final Map<String, Boolean> switches;

    d(Map<String, Boolean> switches) {
        this.switches = switches;
    }

    public static class a_2 {
        private final Map<String, Boolean> switches = new HashMap<>();

        public a_2 b(boolean on) {
            switches.put("b", on);
            return this;
        }

        public a_2 c(boolean on) {
            switches.put("c", on);
            return this;
        }

        public a_2 d(boolean on) {
            switches.put("d", on);
            return this;
        }

        public a_2 e(boolean on) {
            switches.put("e", on);
            return this;
        }

        public a_2 i(boolean on) {
            switches.put("i", on);
            return this;
        }

        public a_2 k(boolean on) {
            switches.put("k", on);
            return this;
        }

        public d a() {
            return new d(new HashMap<>(switches));
        }
    }
}
