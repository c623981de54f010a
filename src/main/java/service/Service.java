/*
 * A single shared Service holds the game's database access, the current game's score state and the
 * builders that turn database rows and hard-coded data into Question lists for the activities.
 * Startup calls createAndInit, which stores the static Context and then builds the instance;
 * building it opens the SQLite database through CSVDatabaseHelper and caches one DAO session plus
 * a DAO per entity. The question builders read through those DAOs, and the score methods change
 * the fields that startGame resets. The font and the analytics tracker are created on first
 * request and then reused, and both need the stored Context.
 */
package service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.valvotec.georo.R;
import com.valvotec.georo.models.Continent;
import com.valvotec.georo.models.ContinentDao;
import com.valvotec.georo.models.Country;
import com.valvotec.georo.models.CountryDao;
import com.valvotec.georo.models.County;
import com.valvotec.georo.models.CountyDao;
import com.valvotec.georo.models.DaoMaster;
import com.valvotec.georo.models.DaoSession;
import com.valvotec.georo.models.Formation;
import com.valvotec.georo.models.FormationDao;
import com.valvotec.georo.models.LocationInImageDao;

import java.util.ArrayList;
import java.util.List;

import misc.CSVDatabaseHelper;

import models.Continents;
import models.Question;
import models.River;

import questions.CountyMainCityQuestion;
import questions.MainCityCountyQuestion;
import questions.QuestionWithGivenSet;
import questions.RecogCityQuestion;
import questions.RecogCountyQuestion;
import questions.RecogFormationQuestion;
import questions.RegionMainCityQuestionContinents;
import questions.RiverCountryQuestion;
import questions.RiverNoCountryQuestion;

/**
 * This class is the glue to the entire app. 
 * It's a singleton. Each call to getInstance returns
 * the same object every time. Activities access the Service
 * object to get the questions to ask (along with other useful utility methods).
 * This class helps with database initialization, game score keeping, and other
 * game-related operations.
 *
 */
public class Service {
	/**
	 * Asset-relative path given to Typeface.createFromAsset in getFont.
	 */
	public static final String TYPEFACE_PATH = "fonts/Dadhand.ttf";
	/**
	 * Created once by getInstance and returned by every later call.
	 */
	private static Service instance = null;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private CountyDao countyDao;
	private FormationDao formationDao;
	private LocationInImageDao locationInImageDao;
	private ContinentDao continentDao;
	private CountryDao countryDao;
	private SQLiteDatabase db;
	/**
	 * Stays null until the first getFont call, which creates the font and caches it here.
	 */
	private Typeface tf = null;
	private GoogleAnalyticsTracker tracker = null;
	/**
	 * Current game's points, set to 0 by startGame and raised by increaseScore.
	 */
	private int score;
	/**
	 * Points added per scored answer; startGame and resetMultiplier set it to 1, and
	 * increaseMultiplier never takes it above 4.
	 */
	private int multiplier;
	/**
	 * Static so it can be set before the instance exists; setDbAccess, getFont, getTracker and the
	 * given-set questions all read it.
	 */
	private static Context context;
	private boolean isGameStarted;
	public static final String SKU_NO_ADS = "no_ads";
	private boolean isPremium = false;
	/**
	 * Starts at 3 and is set back to 3 by startGame. The life methods put no bounds on it, so it
	 * can go below zero.
	 */
	private int lives = 3;

	private Service() {
	}

	public boolean isPremium() {
		return isPremium;
	}

	public void setPremium(boolean isPremium) {
		this.isPremium = isPremium;
	}

	
	public ContinentDao getContinentDao() {
		return continentDao;
	}

	public CountryDao getCountryDao() {
		return countryDao;
	}

	public Context getContext() {
		return context;
	}

	private static void copyDbIfNeeded(Context context) {
	}

	/**
	 * setContext must run before getInstance. setDbAccess only opens the database when a Context
	 * is present, and the instance it builds is then reused.
	 */
	public static void createAndInit(Context context) {
		copyDbIfNeeded(context);

		setContext(context);
		Service.getInstance();
	}

	public static void setContext(Context context) {
		Service.context = context;
	}

	/**
	 * Each river here is built with a single country name, and getQuestionsWithRivers turns each
	 * one into a RiverCountryQuestion.
	 */
	private ArrayList<River> addRiversWithOneCountry() {
		ArrayList<River> riversWithOneCountry = new ArrayList<River>();

		River r = new River("Sena", "Marea M\u00e2necii", "Fran\u021ba");
		riversWithOneCountry.add(r);

		River r1 = new River("Tamisa", "Marea Nordului", "Regatul Unit");
		riversWithOneCountry.add(r1);

		River r2 = new River("Loara", "Golful Biscaya (Oceanul Atlantic)",
				"Fran\u021ba");
		riversWithOneCountry.add(r2);

		River r3 = new River("Ebru", "Marea Mediteran\u0103", "Spania");
		riversWithOneCountry.add(r3);

		River r4 = new River("Pad", "Marea Adriatic\u0103", "Italia");
		riversWithOneCountry.add(r4);

		River r5 = new River("Volga", "Marea Caspic\u0103", "Rusia");
		riversWithOneCountry.add(r5);

		return riversWithOneCountry;
	}

	/**
	 * Each river here gets a list of countries, and getQuestionsWithRivers turns each one into a
	 * RiverNoCountryQuestion.
	 */
	private ArrayList<River> addRiversWithMultipleCountries() {
		ArrayList<River> riversWithMultipleCountries = new ArrayList<River>();

		ArrayList<String> rinCountries = new ArrayList<String>();
		rinCountries.add("Elvetia");
		rinCountries.add("Liechtenstein");
		rinCountries.add("Austria");
		rinCountries.add("Germania");
		rinCountries.add("Fran\u021ba");
		rinCountries.add("Belgia");
		rinCountries.add("T\u0103rile de Jos");

		River r = new River("Rin", "Marea Nordului", rinCountries);
		riversWithMultipleCountries.add(r);

		ArrayList<String> dunareaCountries = new ArrayList<String>();
		dunareaCountries.add("Germania");
		dunareaCountries.add("Austria");
		dunareaCountries.add("Slovacia");
		dunareaCountries.add("Ungaria");
		dunareaCountries.add("Croatia");
		dunareaCountries.add("Serbia");
		dunareaCountries.add("Rom\u00e2nia");
		dunareaCountries.add("Bulgaria");
		dunareaCountries.add("Ucraina");

		River r1 = new River("Dun\u0103rea", "Marea Neagr\u0103", dunareaCountries);
		riversWithMultipleCountries.add(r1);

		ArrayList<String> niprulCountries = new ArrayList<String>();
		niprulCountries.add("Rusia");
		niprulCountries.add("Belarus");
		niprulCountries.add("Ucraina");

		River r2 = new River("Nipru", "Marea Neagr\u0103", niprulCountries);
		riversWithMultipleCountries.add(r2);

		return riversWithMultipleCountries;
	}

	/**
	 * The instance is stored only after setDbAccess has run on it. If the first call comes before
	 * any Context is set, every DAO field stays null for the life of the instance.
	 */
	public static Service getInstance() {
		if (instance == null) {
			Service someInstance = new Service();
			someInstance.setDbAccess();
			instance = someInstance;
		}

		return instance;
	}

	/**
	 * Opens a writable database and builds one DaoSession from it. Every DAO getter returns a DAO
	 * from this same session.
	 */
	private void setDbAccess() {
		if (context != null) {
			CSVDatabaseHelper helper = new CSVDatabaseHelper(context, null);
			db = helper.getWritableDatabase();

			daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
			countyDao = daoSession.getCountyDao();
			formationDao = daoSession.getFormationDao();
			locationInImageDao = daoSession.getLocationInImageDao();
			continentDao = daoSession.getContinentDao();
			countryDao = daoSession.getCountryDao();
		}
	}

	public DaoMaster getDaoMaster() {
		return daoMaster;
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	public CountyDao getCountyDao() {
		return countyDao;
	}

	public FormationDao getFormationDao() {
		return formationDao;
	}

	public LocationInImageDao getLocationInImageDao() {
		return locationInImageDao;
	}

	/**
	 * The six single-country rivers come first, then the three multi-country ones, so the result
	 * always holds nine questions in that order.
	 */
	public ArrayList<Question> getQuestionsWithRivers() {
		ArrayList<Question> questions = new ArrayList<Question>();
		ArrayList<River> riversWithOneCountry = addRiversWithOneCountry();

		for (int i = 0; i < riversWithOneCountry.size(); i++) {
			River r = riversWithOneCountry.get(i);
			Question q = new RiverCountryQuestion(r);

			questions.add(q);
		}

		ArrayList<River> riversWithMultipleCountries = addRiversWithMultipleCountries();
		for (int i = 0; i < riversWithMultipleCountries.size(); i++) {
			River r = riversWithMultipleCountries.get(i);
			Question q = new RiverNoCountryQuestion(r);

			questions.add(q);
		}

		return questions;
	}

	/**
	 * Each county always yields three questions. A fourth, the city-recognition one, is added only
	 * when the county has a capital location, so 10 counties with 7 capitals give 37 questions.
	 */
	public ArrayList<Question> getQuestionsWithAllCounties() {
		ArrayList<Question> questions = new ArrayList<Question>();

		List<County> counties = countyDao.loadAll();

		for (County c : counties) {
			questions.add(new MainCityCountyQuestion(c, false));
			questions.add(new CountyMainCityQuestion(c, false));

			questions.add(new RecogCountyQuestion(c));

			// A capital location id of 0 means the county has no location to show, so no
			// RecogCityQuestion is built for it.
			if (c.getCapitalLocationId() != 0) {
				questions.add(new RecogCityQuestion(c));
			}
		}

		return questions;
	}

	/**
	 * Builds one recognition question per stored Formation, in the order loadAll returns them.
	 */
	public ArrayList<Question> getQuestionsWithMajorFormations() {
		ArrayList<Question> questions = new ArrayList<Question>();

		List<Formation> formations = formationDao.loadAll();

		for (Formation formation : formations) {
			questions.add(new RecogFormationQuestion(formation));
		}

		return questions;
	}

	/**
	 * Resets all per-game counters together, so a new game never keeps the score, multiplier or
	 * lives of the last one.
	 */
	public void startGame() {
		score = 0;
		multiplier = 1;
		lives = 3;

		isGameStarted = true;
	}

	public void endGame() {
		isGameStarted = false;
	}

	public boolean isGameStarted() {
		return isGameStarted;
	}

	public int getGameScore() {
		return score;
	}

	public int getGameMultiplier() {
		return multiplier;
	}
	
	public int getGameLives() {
		return lives;
	}

	/**
	 * The points gained depend on the multiplier at that moment; a correct answer at multiplier 3
	 * adds 3.
	 */
	public void increaseScore() {
		score += getGameMultiplier();
	}

	/**
	 * Trace from 1: the first call gives 2, the second gives 3 and also adds a life, the third
	 * gives 4 with no life, and later calls leave it at 4. So a life is gained only on the step
	 * from 2 to 3, which can happen again after resetMultiplier.
	 */
	public void increaseMultiplier() {
		if (multiplier <= 3)
			multiplier++;
		
		if (getGameMultiplier() == 3)
			increaseLives();
	}

	public void resetMultiplier() {
		multiplier = 1;
	}
	
	public void increaseLives() {
		lives++;
	}
	
	public void decreaseLives() {
		lives--;
	}
	
	/**
	 * Maps the enum value to a continent row id, loads that row, then selects every country whose
	 * CONTINENT_ID equals it. Each country becomes one RegionMainCityQuestionContinents.
	 */
	public ArrayList<Question> getQuestionsWithCountriesOf(Continents c){
		ArrayList<Question> questions = new ArrayList<Question>();
		
		long id = 1;
		switch (c) {
			case EUROPE:
				id = 1;
				break;
				
			case AMERICA:
				id = 2;
				break;
				
			case AFRICA:
				id = 3;
				break;
				
			case ASIA:
				id = 4;
				break;
		
			// Any continent not matched above keeps the starting id of 1, the same row as EUROPE.
			default:
				break;
		}
		
		if (questions.size() == 0){
			
			// The filter uses the id read back from the loaded Continent, passed as a string bind
			// argument.
			Continent currentContinent = continentDao.load(id);
			ArrayList<Country> countriesInContinent =  (ArrayList<Country>) countryDao.query("CONTINENT_ID=?", new String[] {"" + currentContinent.getId()}, null, null, null);

			for (int i = 0; i < countriesInContinent.size(); i++) {
				questions.add(new RegionMainCityQuestionContinents(countriesInContinent.get(i)));
			}
			return questions;
		}
		else
			return questions;
	}
	
	/**
	 * Created once from the assets of the stored Context, so setContext must have been called
	 * first.
	 */
	public Typeface getFont() {
		if (tf == null) {
			tf = Typeface.createFromAsset(context.getAssets(), TYPEFACE_PATH);
		}

		return tf;
	}

	/**
	 * On first use the tracker is started with a 60-second dispatch period and the stored Context;
	 * later calls return the same tracker.
	 */
	public GoogleAnalyticsTracker getTracker() {
		if (tracker == null) {
			tracker = GoogleAnalyticsTracker.getInstance();
			tracker.start("UA-00000000-0", 60, context);
		}

		return tracker;
	}

	/**
	 * Sends a page view to Google Analytics.
	 * 
	 * @param view
	 *            name associated with the page view
	 * */
	public void trackPageView(String view) {
		getTracker().trackPageView(view);
	}

	/**
	 * Runs a new query on each call for continent row 1, sorted by NAME ascending, and returns a
	 * new array. Because of that, changing one question's array does not affect any other
	 * question.
	 */
	public String[] getCountriesOfEuropeAsStringArray() {
		ArrayList<Country> countriesInContinent = (ArrayList<Country>) countryDao
				.query("CONTINENT_ID=?", new String[] { "1" }, null, null,
						"NAME ASC");
		String[] arrayToReturn = new String[countriesInContinent.size()];

		for (int i = 0; i < countriesInContinent.size(); i++) {
			arrayToReturn[i] = countriesInContinent.get(i).getName();
		}
		
		return arrayToReturn;
	}
	
	/**
	 * Each question gets a fixed prompt, a correct answer, and options taken from the European
	 * country list or the mountain string array. The answer text has to match one of the options
	 * exactly.
	 */
	public ArrayList<Question> getQuestionsWithGivenSet() {
		
		ArrayList<Question> questionsWithGivenSet = new ArrayList<Question>();
		QuestionWithGivenSet q;
		
		q = new QuestionWithGivenSet("Sectorul central al Mun\u021bilor Carpa\u021bi se g\u0103se\u0219te \u00een", "Ucraina");
		// Each question gets its own fresh array from getCountriesOfEuropeAsStringArray.
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Podi\u0219ul Meseta este situat \u00een", "Spania");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Lacul Balaton este situat \u00een", "Ungaria");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Mun\u021bii Apenini se g\u0103sesc pe teritoriul statului", "Italia");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Bazinul carbonifer Silezia Superioar\u0103 se afl\u0103 pe teritoriul statului", "Polonia");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("R\u00e2ul Guadalquivir str\u0103bate c\u00e2mpia Andaluziei din statul", "Spania");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Z\u0103c\u0103mintele de minereu de fier de la Krivoi Rog, se afl\u0103 pe teritoriul statului", "Ucraina");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Vulcanii Etna \u0219i Vezuviu sunt situa\u021bi \u00een statul", "Italia");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Bazinele carbonifere Ruhr \u0219i Saar se g\u0103sesc \u00een statul", "Germania");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Este situat\u0103 \u00eentr-o mare insul\u0103 vulcanic\u0103 din Oceanul Atlantic tara", "Islanda");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Portul maritim Rotterdam este situat \u00een", "T\u0103rile de Jos");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Aglomeratia urban\u0103 Rin-Ruhr se def\u0103\u0219oar\u0103 \u00een statul", "Germania");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Peninsula Iutlanda este ocupat\u0103 \u00een principal de statul", "Danemarca");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Vulcanul Vezuviu se afl\u0103 pe teritoriul statului", "Italia");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		// This answer names two countries, so its options are rewritten: the France entry takes
		// the combined label, and the Spain entry is dropped.
		q = new QuestionWithGivenSet("Are ie\u0219ire at\u00e2t la Oceanul Atlantic c\u00e2t \u0219i la Marea Mediteran\u0103", "Fran\u021ba & Spania");
		String [] optionsForQuestion = getCountriesOfEuropeAsStringArray();
		int i;
		
		// The loop changes the fresh array in place and keeps its length. Every entry equal to the
		// France name is renamed.
		for (i = 0; i < optionsForQuestion.length; i ++){
			if (optionsForQuestion[i].equals("Fran\u021ba"))
				optionsForQuestion[i] = "Fran\u021ba & Spania";
		}
				
		// Read from the app's string resources, so this method also needs a stored Context.
		String noAnswerSelected = context.getString(R.string.no_answer);

		// The "no answer" option takes the slot freed by dropping "Spania"
		String[] optionsWithoutSpania = new String[optionsForQuestion.length];
		// The new array is as long as the source: one no-answer slot, plus every entry except
		// Spain. With 40 countries, slot 0 is the no-answer text and slots 1 to 39 hold the rest
		// in sorted order.
		optionsWithoutSpania[0] = noAnswerSelected;
		i = 1;

		// This copy needs "Spania" to appear exactly once. If it is missing, the last write runs
		// past the end of the array. If it appears twice, the final slot stays null.
		for (String option : optionsForQuestion) {
			if (!option.equals("Spania")) {
				optionsWithoutSpania[i] = option;
				i++;
			}
		}
		
		q.setOptions(optionsWithoutSpania);
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Primul Meridian str\u0103bate statul", "Regatul Unit");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("C\u00e2mpia Padului este situat\u0103 \u00een statul", "Italia");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Fluviul Dun\u0103rea \u00ee\u0219i are izvoarele pe teritoriul statului", "Germania");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Podi\u0219ul Bavariei este situat pe teritoriul statului", "Germania");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Sediul Parlamentului European construit \u00een ora\u0219ul Strasbourg se afl\u0103 pe teritoriul", "Fran\u021ba");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("Mun\u021bii Penini sunt situa\u021bi pe teritoriul statului", "Regatul Unit");
		q.setOptions(getCountriesOfEuropeAsStringArray());
		questionsWithGivenSet.add(q);
		
		// The last three questions use the mountainsEurope resource array as options instead of
		// the country list. Each answer must match one of those resource strings.
		q = new QuestionWithGivenSet("Lan\u021bul muntos situat \u00een sudul statului Germania este", "Mun\u021bii Alpi");
		q.setOptions(context.getResources().getStringArray(R.array.mountainsEurope));
		questionsWithGivenSet.add(q);
		
		q = new QuestionWithGivenSet("La granita dintre Fran\u021ba \u0219i Spania se afl\u0103 mun\u021bii", "Mun\u021bii Pirinei");
		q.setOptions(context.getResources().getStringArray(R.array.mountainsEurope));
		questionsWithGivenSet.add(q);		
		
		q = new QuestionWithGivenSet("\u00cen partea central\u0103 a Italiei se afl\u0103 mun\u021bii", "Mun\u021bii Apenini");
		q.setOptions(context.getResources().getStringArray(R.array.mountainsEurope));
		questionsWithGivenSet.add(q);
		
		return questionsWithGivenSet;		
	}
}
