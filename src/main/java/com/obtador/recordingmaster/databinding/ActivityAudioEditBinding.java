/*
 * Holds typed references to the views of the activity_audio_edit layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands its root to bind, which looks up each of the
 * thirty required views by id in a fixed order and passes them all to the private constructor. The
 * first lookup that returns null ends the search and bind throws a NullPointerException naming
 * that id, so a binding object only ever exists with every view present. Most views come in pairs
 * whose second member carries a 1 suffix and its own id.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.edit.view.ObservableScrollView;
import com.obtador.recordingmaster.edit.view.WaveSurfaceView;
import com.obtador.recordingmaster.edit.view.WaveformView_1;
import com.obtador.recordingmaster.edit.view.WaveformView_2;

public final class ActivityAudioEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton audioPlay;

  @NonNull
  public final View divider;

  /**
   * hlvScroll and hlvScroll1 are found under different ids and are separate instances, like every
   * other pair with a 1 suffix.
   */
  @NonNull
  public final ObservableScrollView hlvScroll;

  @NonNull
  public final ObservableScrollView hlvScroll1;

  @NonNull
  public final ImageButton ibWavDel;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final RelativeLayout info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTimeCounter;

  @NonNull
  public final LinearLayout llTimeCounter1;

  @NonNull
  public final LinearLayout llWaveContent;

  @NonNull
  public final LinearLayout llWaveContent1;

  @NonNull
  public final RelativeLayout rlControlPlay;

  @NonNull
  public final RelativeLayout rlTimeShow;

  @NonNull
  public final RelativeLayout rlTimeShow1;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView save;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Both surface views are of the WaveSurfaceView class, while waveview and waveview1 are of two
   * different classes, so a layout that swapped those two ids would fail with ClassCastException
   * in bind.
   */
  @NonNull
  public final WaveSurfaceView wavesfv;

  @NonNull
  public final WaveSurfaceView wavesfv1;

  @NonNull
  public final WaveformView_1 waveview;

  @NonNull
  public final WaveformView_2 waveview1;

  private ActivityAudioEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton audioPlay, @NonNull View divider,
      @NonNull ObservableScrollView hlvScroll, @NonNull ObservableScrollView hlvScroll1,
      @NonNull ImageButton ibWavDel, @NonNull RelativeLayout info, @NonNull RelativeLayout info1,
      @NonNull ImageView ivBack, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTimeCounter, @NonNull LinearLayout llTimeCounter1,
      @NonNull LinearLayout llWaveContent, @NonNull LinearLayout llWaveContent1,
      @NonNull RelativeLayout rlControlPlay, @NonNull RelativeLayout rlTimeShow,
      @NonNull RelativeLayout rlTimeShow1, @NonNull RelativeLayout rlTop, @NonNull ImageView save,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvRecordTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTotalTime, @NonNull WaveSurfaceView wavesfv,
      @NonNull WaveSurfaceView wavesfv1, @NonNull WaveformView_1 waveview,
      @NonNull WaveformView_2 waveview1) {
    // The constructor only stores references; every null check has already happened in bind before
    // it is called.
    this.rootView = rootView;
    this.audioPlay = audioPlay;
    this.divider = divider;
    this.hlvScroll = hlvScroll;
    this.hlvScroll1 = hlvScroll1;
    this.ibWavDel = ibWavDel;
    this.info = info;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.line = line;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.llTimeCounter = llTimeCounter;
    this.llTimeCounter1 = llTimeCounter1;
    this.llWaveContent = llWaveContent;
    this.llWaveContent1 = llWaveContent1;
    this.rlControlPlay = rlControlPlay;
    this.rlTimeShow = rlTimeShow;
    this.rlTimeShow1 = rlTimeShow1;
    this.rlTop = rlTop;
    this.save = save;
    this.tvCurrentTime = tvCurrentTime;
    this.tvRecordTitle = tvRecordTitle;
    this.tvTip = tvTip;
    this.tvTotalTime = tvTotalTime;
    this.wavesfv = wavesfv;
    this.wavesfv1 = wavesfv1;
    this.waveview = waveview;
    this.waveview1 = waveview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root's XML layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root; with
    // attach true it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_audio_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioEditBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.audio_play;
      // findViewById searches rootView and its descendants; a view found under the right id but of
      // another class throws ClassCastException at the cast, not the missing-view error.
      ImageButton audioPlay = (ImageButton) rootView.findViewById(id);
      if (audioPlay == null) {
        break missingId;
      }

      // For example, with audio_play present and divider absent, id is set to R.id.divider, the
      // lookup returns null and the break skips every later lookup, so the error names divider.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hlv_scroll;
      ObservableScrollView hlvScroll = (ObservableScrollView) rootView.findViewById(id);
      if (hlvScroll == null) {
        break missingId;
      }

      id = R.id.hlv_scroll1;
      ObservableScrollView hlvScroll1 = (ObservableScrollView) rootView.findViewById(id);
      if (hlvScroll1 == null) {
        break missingId;
      }

      id = R.id.ib_wav_del;
      ImageButton ibWavDel = (ImageButton) rootView.findViewById(id);
      if (ibWavDel == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = (RelativeLayout) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info1;
      RelativeLayout info1 = (RelativeLayout) rootView.findViewById(id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = (ImageView) rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_time_counter;
      LinearLayout llTimeCounter = (LinearLayout) rootView.findViewById(id);
      if (llTimeCounter == null) {
        break missingId;
      }

      id = R.id.ll_time_counter1;
      LinearLayout llTimeCounter1 = (LinearLayout) rootView.findViewById(id);
      if (llTimeCounter1 == null) {
        break missingId;
      }

      id = R.id.ll_wave_content;
      LinearLayout llWaveContent = (LinearLayout) rootView.findViewById(id);
      if (llWaveContent == null) {
        break missingId;
      }

      id = R.id.ll_wave_content1;
      LinearLayout llWaveContent1 = (LinearLayout) rootView.findViewById(id);
      if (llWaveContent1 == null) {
        break missingId;
      }

      id = R.id.rl_control_play;
      RelativeLayout rlControlPlay = (RelativeLayout) rootView.findViewById(id);
      if (rlControlPlay == null) {
        break missingId;
      }

      id = R.id.rl_time_show;
      RelativeLayout rlTimeShow = (RelativeLayout) rootView.findViewById(id);
      if (rlTimeShow == null) {
        break missingId;
      }

      id = R.id.rl_time_show1;
      RelativeLayout rlTimeShow1 = (RelativeLayout) rootView.findViewById(id);
      if (rlTimeShow1 == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = (ImageView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = (TextView) rootView.findViewById(id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.wavesfv;
      WaveSurfaceView wavesfv = (WaveSurfaceView) rootView.findViewById(id);
      if (wavesfv == null) {
        break missingId;
      }

      id = R.id.wavesfv1;
      WaveSurfaceView wavesfv1 = (WaveSurfaceView) rootView.findViewById(id);
      if (wavesfv1 == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveformView_1 waveview = (WaveformView_1) rootView.findViewById(id);
      if (waveview == null) {
        break missingId;
      }

      id = R.id.waveview1;
      WaveformView_2 waveview1 = (WaveformView_2) rootView.findViewById(id);
      if (waveview1 == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups succeed, so a root of another class fails
      // here with ClassCastException.
      return new ActivityAudioEditBinding((RelativeLayout) rootView, audioPlay, divider, hlvScroll,
          hlvScroll1, ibWavDel, info, info1, ivBack, ivPause, ivPlay, line, line1, llBottom,
          llTimeCounter, llTimeCounter1, llWaveContent, llWaveContent1, rlControlPlay, rlTimeShow,
          rlTimeShow1, rlTop, save, tvCurrentTime, tvRecordTitle, tvTip, tvTotalTime, wavesfv,
          wavesfv1, waveview, waveview1);
    }
    // getResourceName gives the full form package:type/entry, for example
    // com.obtador.recordingmaster:id/audio_play.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
