/*
 * Stores favourite chapters as one JSON array string under a single SharedPreferences key. Every
 * change reads the whole list with getFavourites, edits it in memory and writes all of it back
 * with save. If the stored value fails to parse, getFavourites returns the items read before the
 * failure, and the next save overwrites the store with just those.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the favourite chapters on the device, in the order added, as a JSON array in
 * SharedPreferences.
 */
public class FavouritesStore {

    public static final String PREFS = "favourites";
    public static final String KEY_ITEMS = "items";

    public SharedPreferences prefs;

    public FavouritesStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored favourites; empty, never null, when there are none. */
    public ArrayList<FavouriteItem> getFavourites() {
        ArrayList<FavouriteItem> items = new ArrayList<>();
        try {
            // The "[]" default lets a fresh install parse to an empty list.
            JSONArray array = new JSONArray(prefs.getString(KEY_ITEMS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                items.add(new FavouriteItem(o.getString("title"), o.getString("chapter"), o.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public void addFavourite(String title, int chapter, int image) {
        ArrayList<FavouriteItem> items = getFavourites();
        // Nothing checks for duplicates, so adding the same chapter twice stores two entries, and
        // each removeFavourite call drops only one of them.
        items.add(new FavouriteItem(title, String.valueOf(chapter), String.valueOf(image)));
        save(items);
    }

    /** Removes the first favourite whose key is title + chapter + image. */
    public void removeFavourite(String title, int chapter, int image) {
        ArrayList<FavouriteItem> items = getFavourites();
        // The parts are joined with no separator, so title "A1" with chapter 2 and image 3 gives
        // "A123". Title "A" with chapter 12 and image 3 gives the same key, so removal may take
        // either entry.
        String key = new FavouriteItem(title, String.valueOf(chapter), String.valueOf(image)).getKey();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equals(key)) {
                items.remove(i);
                break;
            }
        }
        // Saves even when nothing matched, which rewrites the same content.
        save(items);
    }

    public void save(ArrayList<FavouriteItem> items) {
        JSONArray array = new JSONArray();
        try {
            for (FavouriteItem item : items) {
                array.put(new JSONObject().put("title", item.title).put("chapter", item.chapter).put("image", item.image));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getFavourites already sees the change.
        prefs.edit().putString(KEY_ITEMS, array.toString()).apply();
    }
}
