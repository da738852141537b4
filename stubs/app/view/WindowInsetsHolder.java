// Stand-in for androidx.core's WindowInsetsCompat as a listener sees it: the top inset and the
// implementation (impl).
package app.view;

import java.util.Objects;

public class WindowInsetsHolder {
    public final WindowInsetsCompat impl;

    public WindowInsetsHolder(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsHolder && Objects.equals(impl, ((WindowInsetsHolder) o).impl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl);
    }
}
