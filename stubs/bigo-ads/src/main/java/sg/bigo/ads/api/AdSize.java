// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the members the adapters call; no network.
package sg.bigo.ads.api;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MOBILE_LARGE_LEADERBOARD = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    @Override
    public String toString() { return "AdSize(" + width + "x" + height + ")"; }
}
