/*
 * Shows a map location and a spinner of answer options, and reports the first real selection to
 * the hosting activity. setupQuestion must store the Intent before onResume, which reads the
 * question, the location, the correct answer and the options from it. The map shows the county's
 * area or its capital, or a formation's location when the Intent has no county.
 */
package fendaTro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvotec.georo.Debug;
import com.valvotec.georo.R;
import com.valvotec.georo.models.County;
import com.valvotec.georo.models.Formation;

import custom.CustomMapView;

import prilaTor.GamePlaylistActivity;

import service.Service;

/**
 * Represents a recognize county question with many options.
 */
public class RecogCountyManyChoicesQuestion extends QuestionFragment {

	protected String correctAnswer;
	private View view;
	private GamePlaylistActivity activity;
	private Spinner optionsSpinner;
	private Intent data;
	/**
	 * Set by the first onItemSelected after each resume; until then a selection is not treated as
	 * an answer.
	 */
	private boolean spinnerHadFakeFirst = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.question_picture_multiple_many, container, false);

		activity = (GamePlaylistActivity)getActivity();
		return view;
	}

	@Override
	public void onResume() {
		boolean isCounty = true;
		TextView question = (TextView)view.findViewById(R.id.TextView01);
		question.setText(data.getStringExtra("com.example.georo.question"));
		question.setTypeface(Service.getInstance().getFont());

		CustomMapView mapView = (CustomMapView)view.findViewById(R.id.romanianMapView1);
		County county = (County)data.getParcelableExtra("com.example.georo.county");
		if (county != null) {
			// A missing extra defaults to 1, meaning the county itself; any other value, such as
			// 2, shows the capital and passes false to the map.
			int countyQuestion = data.getIntExtra("com.example.georo.countyQuestion", 1);
			isCounty = countyQuestion == 1;
			if (isCounty) {
				mapView.setLocation(county.getCountyLocation(), isCounty);
			} else {
				mapView.setLocation(county.getCapitalLocation(), isCounty);
			}
		} else {
			// Without a county the Intent must carry a formation, which this branch places on the
			// map with the flag set to true.
			Formation formation = (Formation)data.getParcelableExtra("com.example.georo.formation");
			mapView.setLocation(formation.getLocation(), true);
		}

		correctAnswer = data.getStringExtra("com.example.georo.correctAnswer");

		Debug.d("Write choice question");
		Debug.d("Correct answer: " + correctAnswer);

		optionsSpinner = (Spinner) view.findViewById(R.id.RecogSpinner01);
		// Unlike the many-choices spinner, no placeholder option is prepended, so the option at
		// position 0 is shown selected when the question appears.
		String[] options = data.getStringArrayExtra("com.example.georo.optionsArray");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_dropdown, options);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		optionsSpinner.setAdapter(adapter);

		// Each resume sets a new adapter, whose position 0 the spinner selects again.
		spinnerHadFakeFirst = false;
		optionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onNothingSelected(AdapterView<?> parent) { }

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				if (!spinnerHadFakeFirst) {
					// Don't check an answer if the callback was called when the first item
					// is selected
					spinnerHadFakeFirst = true;
				} else {
					boolean response;
					// The chosen label must match exactly, case included; the spinner is then
					// disabled so only one answer is sent per resume.
					if (parent.getItemAtPosition(pos).toString().equals(correctAnswer)) {
						response = true;
					} else {
						response = false;
					}
					optionsSpinner.setEnabled(false);
					activity.setQuestionResult(response, correctAnswer);
				}
			}
		});
		super.onResume();
	}

	@Override
	public void setupQuestion(Intent data) {
		this.data = data;
	}
}
