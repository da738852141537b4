// Stand-in for the Pangle SDK's holder of the application context.
package app.appcontext;

import android.content.Context;

public class AppContext {
    public static Context context;
}
