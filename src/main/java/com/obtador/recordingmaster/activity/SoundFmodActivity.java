/*
 * Plays a recorded audio file through one of six voice effects and saves the chosen effect as a
 * new file in the app's data directory. The file path comes from the launching intent. Each of six
 * cards stops any current playback, shows its check icon and plays the file with its effect on a
 * new thread, storing the card's position in index. The save menu item then opens a popup that
 * asks for a name and may show an ad. It converts the file with the same effect and, on success,
 * inserts a database record and closes the activity.
 */
package com.obtador.recordingmaster.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.rennolor.module_ad.template.NativeExpress2TemplateSimple;
import cn.rennolor.module_ad.view.WaitAdDialog;
import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.demon.fmodsound.FmodSound;
import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.db.RecordDatabase;
import com.obtador.recordingmaster.db.entity.RecordEntity;
import com.obtador.recordingmaster.edit.utils.U;
import com.obtador.recordingmaster.util.DensityUtil;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress2;
import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener;
import com.ifmvo.togetherad.csj.provider.CsjProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.fmod.FMOD;

public class SoundFmodActivity extends AppCompatActivity {
    private static final String TAG = "SoundFmodActivity";
    WaitAdDialog waitAdDialog;
    private Toolbar toolbar;
    private String mFilename;
    /**
     * Set to false when the intent's path names no existing file; every effect card then ignores
     * taps.
     */
    private boolean haveFile = true;
    /**
     * Position of the selected effect card, 0 to 5 in the order the cards are wired in onCreate
     * and the icons are added in initSelect; -1 until a card is tapped, and saving is refused
     * while it stays -1.
     */
    private int index = -1;
    /**
     * Subscription for the database insert after a save, disposed in onDestroy so its callbacks do
     * not act on a finished activity.
     */
    Disposable disposable;
    /**
     * Check icons in the same order as the cards, so index picks the one icon to show.
     */
    private List<ImageView> select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_fmod);
        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.change_voice);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackPressed();
            }
        });
        // FMOD is set up before any card can be tapped, since every playback and save goes through
        // FmodSound.
        FMOD.init(this);
        // Must run before any card click, because setSelectState reads the list this builds.
        initSelect();
        // The intent data is turned into a plain string and used directly as a file path.
        mFilename = getIntent().getData().toString();
        if(!new File(mFilename).exists())
            haveFile = false;

        // Every card follows the same steps: ignore the tap without a file, stop current playback
        // so the new effect does not start on top of the old one, set index, show its icon, then
        // play. The card position and the effect type differ, e.g. index 0 plays type 3.
        findViewById(R.id.cv_ll).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(!haveFile)
                    return;
                if(FmodSound.INSTANCE.isPlaying())
                    FmodSound.INSTANCE.stopPlay();
                index = 0;
                setSelectState();
                // Playback runs on its own thread so the main thread is not held while the sound
                // plays.
                new Thread(()->FmodSound.INSTANCE.playSound(mFilename, 3)).start();
            }
        });
        findViewById(R.id.cv_ds).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(!haveFile)
                    return;
                if(FmodSound.INSTANCE.isPlaying())
                    FmodSound.INSTANCE.stopPlay();
                index = 1;
                setSelectState();
                new Thread(()->FmodSound.INSTANCE.playSound(mFilename, 2)).start();
            }
        });
        findViewById(R.id.cv_gx).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(!haveFile)
                    return;
                if(FmodSound.INSTANCE.isPlaying())
                    FmodSound.INSTANCE.stopPlay();
                index = 2;
                setSelectState();
                new Thread(()->FmodSound.INSTANCE.playSound(mFilename, 1)).start();
            }
        });
        findViewById(R.id.cv_jqr).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(!haveFile)
                    return;
                if(FmodSound.INSTANCE.isPlaying())
                    FmodSound.INSTANCE.stopPlay();
                index = 3;
                setSelectState();
                new Thread(()->FmodSound.INSTANCE.playSound(mFilename, 4)).start();
            }
        });
        findViewById(R.id.cv_kl).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(!haveFile)
                    return;
                if(FmodSound.INSTANCE.isPlaying())
                    FmodSound.INSTANCE.stopPlay();
                index = 4;
                setSelectState();
                new Thread(()->FmodSound.INSTANCE.playSound(mFilename, 5)).start();
            }
        });
        findViewById(R.id.cv_kb).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(!haveFile)
                    return;
                if(FmodSound.INSTANCE.isPlaying())
                    FmodSound.INSTANCE.stopPlay();
                index = 5;
                setSelectState();
                new Thread(()->FmodSound.INSTANCE.playSound(mFilename, 7)).start();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sound, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if(mFilename == null)
            return true;
        // Every item returns true; only save_as acts, and only after an effect is chosen,
        // otherwise a toast asks the user to pick one.
        int id = item.getItemId();
        if (id == R.id.save_as) {
            if(index != -1) {
                // The wait dialog is created once and reused across saves; it is shown when
                // conversion starts and dismissed on error or once the record is stored.
                if (waitAdDialog == null) {
                    waitAdDialog = new WaitAdDialog(SoundFmodActivity.this, true);
                }

                // The popup shows itself from its constructor, anchored to the toolbar, so no
                // reference to it is kept.
                new PopupWindows(this, toolbar);
            }else
            Toast.makeText(this, R.string.Please_effect, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Save dialog with a name field, a tips line for errors, an ad slot and a save button; all
     * save work happens in the button's listener.
     */
    class PopupWindows extends PopupWindow {
        private final EditText reName;
        private final TextView save_tips;
        private String newName;
        private AdHelperNativeExpress2 adHelperNativeExpress2;

        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_info, null);
            FrameLayout adContainer = view.findViewById(R.id.adContainer);
            // The ad is requested before the popup is shown and fills adContainer later, if one
            // loads.
            requestAd(adContainer);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            TextView ll_save_audio = view.findViewById(R.id.ll_save_audio);
            reName = view.findViewById(R.id.ed_rename);
            save_tips = view.findViewById(R.id.save_tips);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable so the name field can take keyboard input; outside taps dismiss the popup,
            // which also releases the ad through the dismiss override.
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.CENTER_VERTICAL, 0, 0);
            update();

            ll_save_audio.setOnClickListener(v -> {
                if(mFilename == null){
                    dismiss();
                    return;
                }
                newName = reName.getText().toString();
                //判断文件名是否为空
                if (TextUtils.isEmpty(newName)) {
                    // With no name typed, the source's last path segment is reused with a by_
                    // prefix, e.g. /x/rec.wav becomes by_rec.wav; a typed name song becomes
                    // song.wav.
                    newName = "by_" + mFilename.substring(mFilename.lastIndexOf("/") + 1);
                } else {
                    newName += ".wav";
                }
                // The directory and the name are joined directly, with no separator added here.
                String str = U.getDATA_DIRECTORY(SoundFmodActivity.this) + newName;
                //判断文件名是否存在
                if (fileIsExists(str)) {
                    // A readable file of that name keeps the popup open with a warning, so the
                    // user can enter another name.
                    save_tips.setText(R.string.file_with);
                }else{
                    dismiss();
                    if(waitAdDialog != null)
                        waitAdDialog.show();
                    new Thread(()->{
                        // Maps the card position to the same effect type used for playback, e.g.
                        // index 2 gives type 1, so the saved file matches what was heard.
                        int type = 0;
                        switch (index) {
                            case 0:
                                type = 3;
                                break;
                            case 1:
                                type = 2;
                                break;
                            case 2:
                                type = 1;
                                break;
                            case 3:
                                type = 4;
                                break;
                            case 4:
                                type = 5;
                                break;
                            case 5:
                                type = 7;
                                break;
                            default:
                                break;
                        }

                        FmodSound.INSTANCE.saveSoundAsync(mFilename, type, str, new FmodSound.ISaveSoundListener() {
                            @Override
                            public void onError(String errorMsg) {
                                // Dismissal and the error toast are posted to the UI thread,
                                // whatever thread the callback runs on.
                                runOnUiThread(()-> {
                                    // The dialog is dismissed on failure too, so the screen is not
                                    // left blocked behind it.
                                    if (waitAdDialog != null)
                                        waitAdDialog.dismiss();
                                    Toast.makeText(SoundFmodActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                });
                            }

                            @Override
                            public void onFinish(String name, String path, int duration) {
                                // The new file is recorded on an io thread; only after the insert
                                // succeeds is the dialog dismissed and the activity finished,
                                // while a failed insert logs the error and leaves the screen open.
                                disposable = RecordDatabase.getInstance(SoundFmodActivity.this)
                                        .recordDao()
                                        .insert(new RecordEntity(path, 1))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            runOnUiThread(() -> {
                                                if (waitAdDialog != null)
                                                    waitAdDialog.dismiss();
                                            });
                                            SoundFmodActivity.this.finish();
                                        }, e -> {
                                            Log.e("TAG", "PopupWindows: ", e);
                                            runOnUiThread(() -> {
                                                if (waitAdDialog != null)
                                                    waitAdDialog.dismiss();
                                            });
                                        });
                            }
                        });
                    }).start();
                }
            });
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Ads are destroyed once the popup closes, however it was closed.
            if (adHelperNativeExpress2 != null) {
                adHelperNativeExpress2.destroyAllExpress2Ad();
            }
        }
        /**
         * 请求广告
         */
        private void requestAd(FrameLayout adContainer) {
            // No request is made when the account library reports ads are off, so the container
            // stays empty.
            if (!ScyhAccountLib.getInstance().isShowAd()) {
                return;
            }

            // The accepted ad size is set to the screen width in dp with height 0 before the
            // request.
            CsjProvider.NativeExpress.INSTANCE.setExpressViewAcceptedSize(DensityUtil.getScreenWidthDp(SoundFmodActivity.this.getApplicationContext()), 0);
            if (adHelperNativeExpress2 == null) {
                // The helper is created once per popup and reused by later requests.
                adHelperNativeExpress2 = new AdHelperNativeExpress2(SoundFmodActivity.this, "ad_native_express2_simple",1);
            }

            adHelperNativeExpress2.getExpress2List(new NativeExpress2Listener() {
                @Override
                public void onAdFailedAll(String s) {
                    Log.e(TAG, "onAdFailedAll: "+ s);
                }

                @Override
                public void onAdFailed(String s, String s1) {

                }

                @Override
                public void onAdLoaded(String s, List<?> list) {
                    // Only the first loaded ad is shown, using the simple template.
                    AdHelperNativeExpress2.Companion.show(SoundFmodActivity.this, list.get(0), adContainer, new NativeExpress2TemplateSimple(), new NativeExpress2ViewListener() {
                        @Override
                        public void onAdExposed(String adcode) {
                            // Exposure and click use the same report call with the ad code,
                            // differing only in the last argument: 1 for exposure, 2 for click.
                            ScyhAccountLib.getInstance().advReport(adcode, 5, 1);
                        }

                        @Override
                        public void onAdClicked(String adcode) {
                            ScyhAccountLib.getInstance().advReport(adcode, 5, 2);
                        }

                        @Override
                        public void onAdClose(String s) {

                        }

                        @Override
                        public void onAdRenderSuccess(String s) {

                        }

                        @Override
                        public void onAdRenderFailed(String s) {

                        }
                    });

                }

                @Override
                public void onAdStartRequest(String s) {

                }
            });
        }

        /**
         * 判断文件是否存在
         */
        private boolean fileIsExists(String str) {
            try {
                File f = new File(str);
                // Existence is judged by readability: a file that exists but cannot be read counts
                // as absent, and any exception is logged and also counts as absent.
                return f.canRead();
            } catch (Exception e) {
                Log.e("TAG", "fileIsExists: ", e);
                return false;
            }
        }
    }

    private void setSelectState() {
        // Hides every icon, then shows the one at index; only the card handlers call this, right
        // after setting index to a value from 0 to 5.
        for(ImageView imageView :select)
            imageView.setVisibility(View.GONE);
        select.get(index).setVisibility(View.VISIBLE);
    }

    private void initSelect() {
        ImageView imageView_ll = findViewById(R.id.icon_ll_select);
        ImageView imageView_ds = findViewById(R.id.icon_ds_select);
        ImageView imageView_gx = findViewById(R.id.icon_gx_select);
        ImageView imageView_jqr = findViewById(R.id.icon_jqr_select);
        ImageView imageView_kl = findViewById(R.id.icon_kl_select);
        ImageView imageView_kb = findViewById(R.id.icon_kb_select);
        // The order of these adds must match the index values the cards set in onCreate.
        select = new ArrayList<>();
        select.add(imageView_ll);
        select.add(imageView_ds);
        select.add(imageView_gx);
        select.add(imageView_jqr);
        select.add(imageView_kl);
        select.add(imageView_kb);
        // All icons start hidden, matching index -1.
        for (ImageView imageView: select)
            imageView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases FMOD, stops any playback still running, disposes the pending insert and tears
        // down the wait dialog.
        FMOD.close();
        if(FmodSound.INSTANCE.isPlaying())
            FmodSound.INSTANCE.stopPlay();
        if(disposable != null)
            disposable.dispose();
        if(waitAdDialog != null)
            waitAdDialog.onDestroy();
    }
}
