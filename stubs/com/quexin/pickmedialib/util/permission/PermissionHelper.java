// Stand-in for the pickmedialib PermissionHelper: hands the request on to utilcode's PermissionUtils;
// on denial it shows the caller's message.
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied();

        // Kotlin's default implementation of onDenied, as Java callers see it.
        final class DefaultImpls {
            public static void onDenied(Callback callback) {
            }
        }
    }

    public static void requestPermission(Activity activity, final String deniedMessage, final Callback callback, String... permissions) {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(deniedMessage);
                callback.onDenied();
            }
        }).request();
    }
}
