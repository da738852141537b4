package app.premium.ads;

/**
 * Data for one verse row. The adapter uses surahTitle in the bookmark dialog, and reference for
 * the share title and share text.
 */
public final class VerseItem {
    public final String surahTitle;
    public final int surahNumber;
    public final int verseNumber;
    public final String arabicText;
    public final String latinText;
    public final String translation;
    public final String reference;
    
    public VerseItem(String surahTitle, int surahNumber, int verseNumber, String arabicText, String latinText, String translation, String reference) {
        this.surahTitle = surahTitle;
        this.surahNumber = surahNumber;
        this.verseNumber = verseNumber;
        this.arabicText = arabicText;
        this.latinText = latinText;
        this.translation = translation;
        this.reference = reference;
    }
}
