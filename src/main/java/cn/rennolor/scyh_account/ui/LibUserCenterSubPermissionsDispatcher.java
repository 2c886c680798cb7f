/*
 * Gates the user-image action behind storage-read and camera permissions.
 * getUserImageWithPermissionCheck runs it at once when both are held, and otherwise asks the
 * system with request code 0. The activity must pass that result to onRequestPermissionsResult,
 * which then runs the action or reports the denial.
 */
package cn.rennolor.scyh_account.ui;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LibUserCenterSubPermissionsDispatcher {
  /**
   * Must match the code checked in onRequestPermissionsResult, because results with any other code
   * are ignored.
   */
  private static final int REQUEST_GETUSERIMAGE = 0;

  private static final String[] PERMISSION_GETUSERIMAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LibUserCenterSubPermissionsDispatcher() {
  }

  static void getUserImageWithPermissionCheck(LibUserCenterSub target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETUSERIMAGE)) {
      target.getUserImage();
    } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETUSERIMAGE, REQUEST_GETUSERIMAGE);
    }
  }

  static void onRequestPermissionsResult(LibUserCenterSub target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETUSERIMAGE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getUserImage();
        } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETUSERIMAGE)) {
            target.onCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
