/*
 * Guards two fragment actions, doRecoding and initAudio, behind the same audio recording
 * permission, each with its own request code so the result callback knows which action to resume.
 * Each check method calls the action directly when the permission is held, and otherwise requests
 * it through the fragment. The fragment must forward its result to onRequestPermissionsResult.
 */
package com.obtador.recordingmaster.activity.ui.home;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  /**
   * Codes 0 and 1 keep the two requests apart even though both ask for RECORD_AUDIO.
   */
  private static final int REQUEST_DORECODING = 0;

  private static final int REQUEST_INITAUDIO = 1;

  private static final String[] PERMISSION_DORECODING = new String[] {"android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_INITAUDIO = new String[] {"android.permission.RECORD_AUDIO"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void doRecodingWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_DORECODING)) {
      target.doRecoding();
    } else {
        target.requestPermissions(PERMISSION_DORECODING, REQUEST_DORECODING);
    }
  }

  static void initAudioWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INITAUDIO)) {
      target.initAudio();
    } else {
        target.requestPermissions(PERMISSION_INITAUDIO, REQUEST_INITAUDIO);
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DORECODING:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.doRecoding();
        } else {
                // Both denial paths share onNeverAskAgain and onDenied, so the fragment cannot
                // tell which action was refused.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DORECODING)) {
            target.onNeverAskAgain();
          } else {
            target.onDenied();
          }
        }
        break;
      case REQUEST_INITAUDIO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initAudio();
        } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITAUDIO)) {
            target.onNeverAskAgain();
          } else {
            target.onDenied();
          }
        }
        break;
      // Results for any other request code are ignored.
      default:
        break;
    }
  }
}
