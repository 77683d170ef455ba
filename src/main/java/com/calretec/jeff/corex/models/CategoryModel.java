/*
 * Turns JSON text into CategoryModel objects holding a name, image, reps and json string. The
 * string and list entry points parse first, then hand each JSONObject to createFrom(JSONObject),
 * which copies only the keys present. Parse failures are printed and become null or a shorter list
 * rather than being thrown.
 */
package com.calretec.jeff.corex.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryModel {
    /**
     * Each field starts as an empty string, so a key missing from the JSON leaves "" rather than
     * null.
     */
    public String name = "";
    public String image = "";
    public String reps = "";
    public String json = "";

    public static CategoryModel createFrom(JSONObject object) {
        // A JSONException from any getString discards the whole object and yields null, not a
        // partly filled category.
        try {
            CategoryModel category = new CategoryModel();
            if (object.has("name")) {
                category.name = object.getString("name");
            }
            if (object.has("reps")) {
                category.reps = object.getString("reps");
            }
            if (object.has("image")) {
                category.image = object.getString("image");
            }
            if (object.has("json")) {
                category.json = object.getString("json");
            }
            return category;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CategoryModel createFrom(String jsonStr) {
        if (jsonStr == null) {
            return null;
        } else {
            try {
                return createFrom(new JSONObject(jsonStr));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static ArrayList<CategoryModel> categoryListFrom(String jsonStr) {
        ArrayList<CategoryModel> categories = new ArrayList<>();
        try {
            // If parsing stops partway, the categories built so far are returned, and a null from
            // createFrom is still added as an element.
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                categories.add(CategoryModel.createFrom(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }
}
