// Stand-in for the Mobile Ads SDK's internal load result.
package app.callbacks;

public class LoadResult {
}
