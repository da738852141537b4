package app.premium.ads;

/**
 * Data for one row of the surah list.
 */
public final class SurahItem {
    public final int surahNumber;
    public final int verseCount;
    public final String surahName;

    public SurahItem(int surahNumber, int verseCount, String surahName) {
        this.surahNumber = surahNumber;
        this.verseCount = verseCount;
        this.surahName = surahName;
    }
}
