// Stand-in for androidx.webkit's TracingConfig.
package app.webkit;

public class TracingSettings {
}
