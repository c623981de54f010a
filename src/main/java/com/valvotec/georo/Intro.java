/*
 * The screen shown before the full quiz; its start button begins the game.
 */
package com.valvotec.georo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import prilaTor.GamePlaylistActivity;

public class Intro extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.intro, container, false);
        // The cast runs at click time, so a host other than GamePlaylistActivity fails with
        // ClassCastException only when the button is pressed.
        view.findViewById(R.id.introStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GamePlaylistActivity) getActivity()).startGame();
            }
        });
        return view;
    }
}
