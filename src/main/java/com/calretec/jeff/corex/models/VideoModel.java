/*
 * Builds VideoModel objects, pairing a name with a video key and a description, from JSON text.
 * Both the single-string and array entry points parse first and delegate to
 * createFrom(JSONObject). Errors are printed and become null or a shorter list.
 */
package com.calretec.jeff.corex.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoModel {
    /**
     * Fields default to empty strings, which lets Utils call equals on name and video without a
     * null check.
     */
    public String name = "";
    public String video = "";
    public String desc = "";

    public static VideoModel createFrom(String jsonString) {
        if (jsonString == null) {
            return null;
        } else {
            try {
                return createFrom(new JSONObject(jsonString));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static VideoModel createFrom(JSONObject object) {
        try {
            VideoModel model = new VideoModel();
            if (object.has("name")) {
                model.name = object.getString("name");
            }
            if (object.has("video")) {
                model.video = object.getString("video");
            }
            if (object.has("desc")) {
                model.desc = object.getString("desc");
            }
            return model;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ArrayList<VideoModel> videoListFrom(String jsonStr) {
        ArrayList<VideoModel> videos = new ArrayList<>();
        try {
            // If parsing stops partway, the videos built so far are returned, and a null from
            // createFrom is stored as a null element.
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                videos.add(createFrom(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }

}
