/*
 * Shows no screen of its own: on creation it launches MainActivity and finishes, so Back from
 * MainActivity does not land here.
 */
package com.zalratec.iptv.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zalratec.iptv.ui.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;


public final class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, MainActivity.class));

        finish();
    }
}
