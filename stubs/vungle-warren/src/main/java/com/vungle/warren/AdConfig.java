// Stand-in for the Vungle SDK 6.x (com.vungle.warren): only the members the adapters call; no network.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        BANNER(320, 50),
        BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
