/*
 * Lets the user turn a floating window on or off with a switch, keeping the choice in the
 * "is_float" flag of the "float" preferences store and starting or stopping PlayService to match.
 * Turning the switch on asks for the draw-over-other-apps permission. If the permission is already
 * held the flag is set at once; otherwise the user is sent to the system settings screen, and
 * onActivityResult handles the return. Each time the fragment resumes, onResume checks the flag
 * against the current permission: it clears the flag if the permission was withdrawn, and
 * otherwise starts the service and restores the switch. The home button is visible only while the
 * feature is on, and a banner ad is loaded when the account library allows ads.
 */
package com.obtador.recordingmaster.activity.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.rennolor.module_ad.DefaultImp.DefaultBannerListenerImp;
import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.floatwindow.FloatWindow;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.databinding.FragmentDashboardBinding;
import com.obtador.recordingmaster.service.PlayService;
import com.obtador.recordingmaster.util.SpUtil;
import com.ifmvo.togetherad.core.helper.AdHelperBanner;
import com.ifmvo.togetherad.csj.provider.CsjProvider;

import org.jetbrains.annotations.NotNull;

public class DashboardFragment extends Fragment {

    private static final String TAG = "DashboardFragment";
    private FragmentDashboardBinding binding;
    private SpUtil spUtil;
    /**
     * Request code that ties the overlay settings screen's result back to this fragment in
     * onActivityResult; results with any other code are ignored there.
     */
    private static final int REQUEST_DIALOG_PERMISSION = 111;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The store must exist before the click handlers and onResume read or write the "is_float"
        // flag, and all of them run only after this point.
        spUtil = new SpUtil(requireContext(), "float");
        // A CompoundButton flips its checked state before its click listener runs, so isChecked
        // below already gives the new position of the switch.
        binding.switch1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {


                if (binding.switch1.isChecked()) {
                    // The flag is not set here: requestSettingCanDrawOverlays sets it only when
                    // the permission is already held, and otherwise onActivityResult decides after
                    // settings closes. PlayService is not started here either; onResume starts it
                    // once the flag is true.
                    requestSettingCanDrawOverlays();
                    binding.home.setVisibility(View.VISIBLE);
                } else {
                    // Turning the switch off removes any visible float window, and stops the
                    // service that plays from it, before the flag is cleared.
                    FloatWindow.destroy();
                    requireContext().stopService(new Intent(requireContext(), PlayService.class));
                    spUtil.putBoolean("is_float", false);
                    binding.home.setVisibility(View.GONE);
                }
            }
        });
        binding.home.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes the whole hosting activity, not just this fragment.
                requireActivity().finish();
            }
        });

        // Ads are requested only when the account library says they should be shown; otherwise the
        // ad container is left empty.
        if (ScyhAccountLib.getInstance().isShowAd()) {
            loadAd();
        }
    }


    private void loadAd() {
        // The express banner size is set on the provider before show, so the request made by show
        // uses 300 by 150.
        CsjProvider.Banner.INSTANCE.setExpressViewAcceptedSize(300, 150);
        // Every callback below has an empty body, so a load, close, failure or no-fill outcome
        // leaves this fragment's state unchanged.
        AdHelperBanner.INSTANCE.show(requireActivity(), "ad_banner", binding.adViewContainer, new DefaultBannerListenerImp() {
            @Override
            public void onAdFailedAll(@NotNull String msg) {

            }

            @Override
            public void onAdClose(@NotNull String msg) {

            }

            @Override
            public void onNoAd() {

            }

            @Override
            public void onAdLoaded(@NotNull String msg) {

            }
        });

    }


    private void requestSettingCanDrawOverlays() {
        // On O and later the settings intent carries no package data, so the system opens its
        // general overlay-permission list rather than this app's own entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canDrawOverlays = Settings.canDrawOverlays(requireContext());
            if (canDrawOverlays) {
                spUtil.putBoolean("is_float", true);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = Settings.canDrawOverlays(requireContext());
            if (canDrawOverlays) {
                spUtil.putBoolean("is_float", true);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK check guards Settings.canDrawOverlays, which exists only from M on. The result
        // code is not consulted because the permission itself is read again.
        if (REQUEST_DIALOG_PERMISSION == requestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(requireContext())) {
                Log.e(TAG, "onActivityResult: createFloat");
                spUtil.putBoolean("is_float", true);
            } else {
                // Refused: the switch, the flag and the home button are rolled back together so
                // the screen matches the stored state.
                Toast.makeText(requireContext(), R.string.Floating_obtained, Toast.LENGTH_SHORT).show();
                binding.switch1.setChecked(false);
                spUtil.putBoolean("is_float", false);
                binding.home.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on return from settings with the permission granted, onActivityResult has
        // already set the flag, and canDrawOverlays is true, so the service starts and the switch
        // is checked again. If the user later revokes the permission in system settings, the next
        // resume clears all three.
        if (spUtil.getBoolean("is_float", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canDrawOverlays = Settings.canDrawOverlays(requireContext());
                if (!canDrawOverlays) {
                    binding.switch1.setChecked(false);
                    spUtil.putBoolean("is_float", false);
                    binding.home.setVisibility(View.GONE);
                } else {
                    startPlayService();
                    binding.switch1.setChecked(true);
                    binding.home.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The switch is not touched in this branch, only the home button.
            binding.home.setVisibility(View.GONE);
        }

    }

    private void startPlayService() {
        Intent intent = new Intent(requireContext(), PlayService.class);
        requireContext().startService(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view so it is not held past the view's life, and the
        // banner helper is torn down because its container belonged to that view.
        this.binding = null;
        AdHelperBanner.INSTANCE.destroy();
    }
}
