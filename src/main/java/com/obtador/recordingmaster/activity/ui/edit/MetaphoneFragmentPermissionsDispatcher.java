/*
 * Runs the fragment's init only once audio recording permission is granted, asking through the
 * fragment with request code 2 when it is missing. The fragment must forward its permission result
 * to onRequestPermissionsResult, which then calls init, onNeverAskAgain or onDenied.
 */
package com.obtador.recordingmaster.activity.ui.edit;

import permissions.dispatcher.PermissionUtils;

final class MetaphoneFragmentPermissionsDispatcher {
  private static final int REQUEST_INIT = 2;

  private static final String[] PERMISSION_INIT = new String[] {"android.permission.RECORD_AUDIO"};

  private MetaphoneFragmentPermissionsDispatcher() {
  }

  static void initWithPermissionCheck(MetaphoneFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INIT)) {
      target.init();
    } else {
        target.requestPermissions(PERMISSION_INIT, REQUEST_INIT);
    }
  }

  static void onRequestPermissionsResult(MetaphoneFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INIT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.init();
        } else {
                // A denial with no rationale to show is treated as never-ask-again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INIT)) {
            target.onNeverAskAgain();
          } else {
            target.onDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
