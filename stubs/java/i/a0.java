/* Stand-in for OkHttp's URL under the short name the app's code calls: wraps the real HttpUrl. */
package i;

import java.util.List;

import okhttp3.HttpUrl;

public final class a0 {
    public final HttpUrl url;
    /** The path segments. */
    public final List<String> g;

    public a0(HttpUrl url) {
        this.url = url;
        this.g = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class a_2 {
        private HttpUrl url;

        /** Parses the input, relative to the base when there is one. */
        public a_2 d(a0 base, String input) {
            url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
            return this;
        }

        public a0 a() {
            return new a0(url);
        }
    }
}
