package listener;

/**
 * Receives the outcome of a permission request made through the recovery screens' BaseActivity.
 */
public interface PermissionCallback {
    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
