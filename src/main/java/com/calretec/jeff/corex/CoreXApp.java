/*
 * Loads the app's workout catalogue from bundled JSON assets when the process starts and keeps it
 * in static fields that the activities read. onCreate stores the application context, then loads
 * videos, categories and per-category workout lists in that order. Workout loading has to come
 * after categories because it walks the loaded category list. The selected category and level
 * indices also live here as shared static state, and the activities combine them into workoutsDict
 * keys.
 */
package com.calretec.jeff.corex;

import android.app.Application;
import android.content.Context;

import com.calretec.jeff.corex.models.CategoryModel;
import com.calretec.jeff.corex.models.VideoModel;
import com.calretec.jeff.corex.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CoreXApp extends Application {

    private static Context context;

    public static String[] subCategories = new String[] {"BEGINNER", "INTERMEDIATE", "EXPERT"};
    public static ArrayList<VideoModel> videos = new ArrayList<>();
    public static ArrayList<CategoryModel> categories = new ArrayList<>();
    public static HashMap<String, ArrayList<String>> workoutsDict = new HashMap<>();

    public static int categoryIndex = 0;
    public static int subIndex = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this runs.
        context = this;
        loadDataFromJson();
    }

    private void loadDataFromJson() {
        loadVideoData();
        loadCategories();
        loadWorkoutData();
    }

    private void loadCategories() {
        String json = Utils.readJsonFromAsset("categories");
        categories = CategoryModel.categoryListFrom(json);
    }

    private void loadVideoData() {
        String json = Utils.readJsonFromAsset("videos");
        videos = VideoModel.videoListFrom(json);
    }

    private void loadWorkoutData() {
        for(int i=0; i<categories.size(); i++) {
            String json = categories.get(i).json;
            for(int j=0; j<subCategories.length; j++) {
                // The asset name joins the category's json field with the first three letters of
                // the level, lowercased; e.g. a json value of "abs" with "INTERMEDIATE" gives
                // "abs_int".
                String filename = json + "_" + subCategories[j].substring(0, 3).toLowerCase();
                String workoutListJson = Utils.readJsonFromAsset(filename);
                // A missing or empty asset skips that level, so workoutsDict can lack keys for
                // some category/level pairs.
                if(workoutListJson == null || workoutListJson.isEmpty()) {
                    continue;
                }
                ArrayList<String> workoutList = Utils.stringListFrom(workoutListJson);
                if(workoutList != null) {
                    // Keyed by the category and level indices through the same
                    // Utils.workoutDictKey call the activities use for lookups.
                    workoutsDict.put(Utils.workoutDictKey(i, j), workoutList);
                }
            }
        }
    }

    public static Context getContext() {
        return context;
    }
}
