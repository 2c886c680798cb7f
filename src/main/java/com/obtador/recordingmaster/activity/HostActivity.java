/*
 * Inflates the host layout and hooks the bottom navigation view to the navigation host's
 * controller, so picking a tab moves to its destination.
 */
package com.obtador.recordingmaster.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.databinding.ActivityHostBinding;

/**
 * The launcher: four tabs under one bottom navigation view.
 */
public class HostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHostBinding binding = ActivityHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The nav host fragment exists only once setContentView has inflated the layout, so this
        // lookup has to come after it.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_host);
        NavigationUI.setupWithNavController(binding.navView, navHostFragment.getNavController());
    }
}
