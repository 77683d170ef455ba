/*
 * Plain JUnit tests, without Robolectric, of the category and video models' JSON factories. Absent
 * keys become empty strings, and null or non-object text gives null. List parsing stops at the
 * first element that is not an object, keeping the elements before it.
 */
package com.calretec.jeff.corex.models;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModelParsingTest {

    @Test
    public void categoryKeepsAbsentKeysEmptyAndRejectsBadText() {
        CategoryModel category = CategoryModel.createFrom("{\"name\": \"Abs\", \"json\": \"abs\"}");
        assertEquals("Abs", category.name);
        assertEquals("abs", category.json);
        assertEquals("", category.image);
        assertEquals("", category.reps);
        assertNull(CategoryModel.createFrom((String) null));
        assertNull(CategoryModel.createFrom("not json"));
    }

    @Test
    public void categoryListKeepsWhatCameBeforeABadElement() {
        ArrayList<CategoryModel> categories = CategoryModel.categoryListFrom(
                "[{\"name\": \"Abs\"}, {\"reps\": \"3 x 12\"}, 7, {\"name\": \"Legs\"}]");
        // The third element, 7, is not an object, so parsing stops there. The two objects before
        // it are kept and Legs after it is lost.
        assertEquals(2, categories.size());
        assertEquals("3 x 12", categories.get(1).reps);
        assertTrue(CategoryModel.categoryListFrom("not json").isEmpty());
    }

    @Test
    public void videoKeepsAbsentKeysEmptyAndRejectsBadText() {
        VideoModel video = VideoModel.createFrom("{\"name\": \"Plank\", \"video\": \"plank\"}");
        assertEquals("Plank", video.name);
        assertEquals("plank", video.video);
        assertEquals("", video.desc);
        assertNull(VideoModel.createFrom((String) null));
        // A JSON array is valid text but not an object, so it is rejected the same way as
        // malformed input.
        assertNull(VideoModel.createFrom("[1]"));
    }

    @Test
    public void videoListKeepsWhatCameBeforeABadElement() {
        ArrayList<VideoModel> videos = VideoModel.videoListFrom(
                "[{\"desc\": \"Hold\"}, \"plank\", {\"name\": \"Squats\"}]");
        // The string "plank" is the second element, so only the first object is kept.
        assertEquals(1, videos.size());
        assertEquals("Hold", videos.get(0).desc);
        assertTrue(VideoModel.videoListFrom("not json").isEmpty());
    }
}
