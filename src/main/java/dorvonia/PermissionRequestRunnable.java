/*
 * Delayed permission request posted by the splash activity after a refusal. It asks again with the
 * same permissions and request code, so the result comes back to onRequestPermissionsResult.
 */
package dorvonia;

class PermissionRequestRunnable implements Runnable {
    final GoGo_AutoCut_Palladium_SplashActivity activity;
    final String[] permissions;
    final int requestCode;

    PermissionRequestRunnable(final GoGo_AutoCut_Palladium_SplashActivity activity,
                              final String[] permissions, final int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        this.activity.requestPermissions(this.permissions, this.requestCode);
    }
}
