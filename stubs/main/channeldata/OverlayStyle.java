// Stand-in for the Flutter engine's system chrome style. Each value is null when not given;
// an icon brightness is true for light icons.
package channeldata;

public final class OverlayStyle {
    public final Integer statusBarColor;
    public final Boolean statusBarIconLight;
    public final Boolean statusBarContrastEnforced;
    public final Integer navigationBarColor;
    public final Boolean navigationBarIconLight;
    public final Integer navigationBarDividerColor;
    public final Boolean navigationBarContrastEnforced;

    public OverlayStyle(Integer statusBarColor, Boolean statusBarIconLight, Boolean statusBarContrastEnforced,
            Integer navigationBarColor, Boolean navigationBarIconLight, Integer navigationBarDividerColor,
            Boolean navigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconLight = statusBarIconLight;
        this.statusBarContrastEnforced = statusBarContrastEnforced;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconLight = navigationBarIconLight;
        this.navigationBarDividerColor = navigationBarDividerColor;
        this.navigationBarContrastEnforced = navigationBarContrastEnforced;
    }
}
