// Stand-in for Play Core's ReviewInfo: what a successful review request yields.
package com.google.android.play.core.review;

import review.ReviewData;

public abstract class ReviewInfo extends ReviewData {
}
