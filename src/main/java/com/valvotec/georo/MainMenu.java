/*
 * The launcher screen. It initialises the shared Service (database and font) before its layout,
 * whose FontTextView needs the font, and leads to the full quiz, the training and the settings.
 */
package com.valvotec.georo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import prilaTor.GamePlaylistActivity;

import service.Service;

public class MainMenu extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Service.createAndInit(getApplicationContext());
        setContentView(R.layout.main_menu);
    }

    public void play(View view) {
        startActivity(new Intent(this, GamePlaylistActivity.class));
    }

    public void training(View view) {
        startActivity(new Intent(this, TrainingMenu.class));
    }

    public void settings(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
