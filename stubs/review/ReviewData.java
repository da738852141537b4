// Stand-in for Play Core's base of review info objects (what HalamanUtama keeps as reviewInfo).
package review;

public abstract class ReviewData {
}
