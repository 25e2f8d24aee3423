package data;

/**
 * One favourite chapter. The chapter (zero-based) and the drawable id are kept as Strings that
 * parse as int; the key is title, chapter and image joined as one string.
 */
public class FavouriteItem {

    public String title;
    public String chapter;
    public String image;

    public FavouriteItem(String title, String chapter, String image) {
        this.title = title;
        this.chapter = chapter;
        this.image = image;
    }

    public String getKey() {
        return title + chapter + image;
    }

    public String getTitle() {
        return title;
    }

    public String getChapter() {
        return chapter;
    }

    public String getImage() {
        return image;
    }
}
