/*
 * The in-game heads-up display: lives, score and multiplier of the running Game.
 */
package com.valvotec.georo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import models.Game;

public class Hud extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hud, container, false);
    }

    /**
     * Shows the game's current values; the view must already be created.
     */
    public void update(Game game) {
        View view = getView();
        ((TextView) view.findViewById(R.id.hudLives)).setText(
                getString(R.string.hud_lives, game.getLivesLeft()));
        ((TextView) view.findViewById(R.id.hudScore)).setText(
                getString(R.string.hud_score, game.getScore()));
        ((TextView) view.findViewById(R.id.hudMultiplier)).setText(
                getString(R.string.hud_multiplier, game.getMultiplier()));
    }
}
