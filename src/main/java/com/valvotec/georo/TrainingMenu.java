/*
 * Shows four continent checkboxes in the app font and, on request, opens ChooserPlaylistActivity
 * with one boolean extra per continent. The chooser opens only when at least one box is ticked.
 */
package com.valvotec.georo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import prilaTor.ChooserPlaylistActivity;

import service.Service;

public class TrainingMenu extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.training_menu);

		TextView t = (TextView) findViewById(R.id.textView1);
		t.setTypeface(Service.getInstance().getFont());

		CheckBox c = (CheckBox) findViewById(R.id.checkBox1);
		c.setTypeface(Service.getInstance().getFont());
		c = (CheckBox) findViewById(R.id.checkBox2);
		c.setTypeface(Service.getInstance().getFont());
		c = (CheckBox) findViewById(R.id.checkBox3);
		c.setTypeface(Service.getInstance().getFont());
		c = (CheckBox) findViewById(R.id.checkBox4);
		c.setTypeface(Service.getInstance().getFont());
	}
	
	public void startTrainingWithQuestions(View view) {

        // start_training is logged in production even if no box is ticked and nothing starts.
        if (Debug.isProduction())
		    FlurryAgent.logEvent("start_training");


        Intent intent = new Intent(getApplicationContext(), ChooserPlaylistActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        // create turns true as soon as any box is checked. All four extras are still added, false
        // ones included, so the intent always carries every key.
        boolean create = false;
        CheckBox c = (CheckBox)findViewById(R.id.checkBox1);
        intent.putExtra("africa", c.isChecked());
        if (c.isChecked())
        	create = true;
        
        c = (CheckBox)findViewById(R.id.checkBox2);
        intent.putExtra("america", c.isChecked());
        if (c.isChecked())
        	create = true;

        c = (CheckBox)findViewById(R.id.checkBox3);
        intent.putExtra("asia", c.isChecked());
        if (c.isChecked())
        	create = true;

        c = (CheckBox)findViewById(R.id.checkBox4);
        intent.putExtra("europa", c.isChecked());
        if (c.isChecked())
        	create = true;
                
        // With no box ticked the tap does nothing: no activity starts and no message appears.
        if (create)
        	startActivity(intent);
	}
}
