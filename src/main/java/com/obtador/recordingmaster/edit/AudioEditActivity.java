package com.obtador.recordingmaster.edit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtador.recordingmaster.databinding.ActivityAudioEditBinding;

public class AudioEditActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAudioEditBinding.inflate(getLayoutInflater()).getRoot());
    }
}
