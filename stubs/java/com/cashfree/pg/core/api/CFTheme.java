/* Stand-in for the payment SDK's theme: colours as "#RRGGBB" strings. */
package com.cashfree.pg.core.api;

public class CFTheme {
    private final String navigationBarBackgroundColor;
    private final String primaryTextColor;

    public CFTheme(String navigationBarBackgroundColor, String primaryTextColor) {
        this.navigationBarBackgroundColor = navigationBarBackgroundColor;
        this.primaryTextColor = primaryTextColor;
    }

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }
}
