package cn.sharesdk.framework;

/** Stand-in for a share platform: only its name, which the app's listeners read. */
public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
