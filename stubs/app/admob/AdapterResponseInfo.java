// Stand-in for the Google Mobile Ads SDK's adapter response info: the adapter's class name.
package app.admob;

/** The adapter that served an ad. */
public final class AdapterResponseInfo {

    public final Details details;

    public AdapterResponseInfo(String adapterClassName) {
        this.details = new Details(adapterClassName);
    }

    /** The adapter's details. */
    public static final class Details {
        public final String adapterClassName;

        public Details(String adapterClassName) {
            this.adapterClassName = adapterClassName;
        }
    }
}
