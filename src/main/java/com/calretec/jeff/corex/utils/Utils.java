/*
 * Static helpers that load bundled JSON assets as text, look up videos in CoreXApp.videos, and
 * build keys from CoreXApp.categories and subCategories. They also resolve resource ids by name
 * through reflection and convert between pixels and dp. The lookup and key helpers read CoreXApp's
 * shared lists, so those must be filled first.
 */
package com.calretec.jeff.corex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.calretec.jeff.corex.CoreXApp;
import com.calretec.jeff.corex.R;
import com.calretec.jeff.corex.models.CategoryModel;
import com.calretec.jeff.corex.models.VideoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static String readJsonFromAsset(String prefix) {
        String json = null;
        try {
            // A prefix of "videos" opens json/videos.json. The buffer is sized from available()
            // and filled by one read, then decoded as UTF-8, and any IOException returns null.
            InputStream is = CoreXApp.getContext().getAssets().open("json/"+prefix+".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static String getVideoRes(String name) {
        String key = "";
        ArrayList<VideoModel> list = CoreXApp.videos;
        // A linear scan returns the video of the first entry whose name matches exactly, or ""
        // when none does.
        for (int i = 0; i < list.size(); i++) {
            VideoModel vModel =list.get(i);
            if(vModel.name.equals(name)) {
               key = vModel.video;
                break;
            }
        }
        return key;
    }

    public static String getVideoName(String video) {
        String videoName = "";
        ArrayList<VideoModel> list = CoreXApp.videos;
        // This is the reverse of getVideoRes: the first entry whose video matches gives its name,
        // else "".
        for (int i = 0; i < list.size(); i++) {
            VideoModel vModel =list.get(i);
            if(vModel.video.equals(video)) {
                videoName = vModel.name;
                break;
            }
        }
        return videoName;
    }

    // Reads a static int field of the given class (e.g. a generated R class) by name; -1 if not found.
    public static int getResId(String varName, Class<?> c) {
        int resId;
        try {
            Field idField = c.getDeclaredField(varName);
            // For a static field the object passed to getInt is ignored, so the field itself
            // serves as that argument.
            resId = idField.getInt(idField);
        } catch(Exception e) {
            e.printStackTrace();
            resId = -1;
        }
        return resId;
    }

    public static String categoryImageName(int cateIndex, int subCateIndex) {
        CategoryModel cate = CoreXApp.categories.get(cateIndex);
        String cateImgName = cate.image;
        // Image "abs" and subcategory "Beginner" give "abs_beg". A subcategory shorter than three
        // characters throws.
        String subName = CoreXApp.subCategories[subCateIndex].substring(0,3).toLowerCase();
        return cateImgName+"_"+subName;
    }

    public static String workoutDictKey(int cateIndex, int subCateIndex) {
        CategoryModel cate = CoreXApp.categories.get(cateIndex);
        String cateJsonKey = cate.json;
        // This uses the same scheme as categoryImageName, but starts from the category's json
        // value.
        String subName = CoreXApp.subCategories[subCateIndex].substring(0,3).toLowerCase();
        return cateJsonKey+"_"+subName;
    }

    public static ArrayList<String> stringListFrom(String json_string) {
        ArrayList<String> list = new ArrayList<>();
        // Gson decodes a JSON array of strings, such as ["a","b"], into a list that is copied into
        // a new ArrayList.
        list.addAll(
                new Gson().fromJson(
                        json_string, new TypeToken<List<String>>() {}.getType()));
        return list;
    }

    public static String[] getStringArrayFromResourcesByName(String keyName) {
        // If no R.array field has this name, resId is -1 and getStringArray throws
        // Resources.NotFoundException.
        int resId = getResId(keyName, R.array.class);
        return CoreXApp.getContext().getResources().getStringArray(resId);
    }

    public static int getWidthOfScreen(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getHeightOfScreen(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static float dpFromPx(final Context context, final float px) {
        // 48 px at density 2.0 is 24 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
    public static float pxFromDp(final Context context, final float dp) {
        // 16 dp at density 3.0 is 48 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
