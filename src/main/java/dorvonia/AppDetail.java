/*
 * Holds one app's code, title, package name, image path and button color, set once in the
 * constructor and never changed. AppItemClickListener matches a tapped exit cell's tag against
 * getCode, then opens the store page for getPackageName.
 */
package dorvonia;

/**
 * One app from the registration reply's applist or specialapplist (see AppConfig.parseAppItem).
 */
public class AppDetail {

    private int code;
    private String title;
    private String packageName;
    private String imagePath;
    private String buttonColor;

    public AppDetail(int code, String title, String packageName, String imagePath,
                     String buttonColor) {
        this.code = code;
        this.title = title;
        this.packageName = packageName;
        this.imagePath = imagePath;
        this.buttonColor = buttonColor;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImagePath() {
        return imagePath;
    }
}
