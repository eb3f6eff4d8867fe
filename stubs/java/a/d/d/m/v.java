/* Stand-in for Firebase's instance id result under the short name the app's code calls. */
package a.d.d.m;

public final class v {
    private final String token;

    public v(String token) {
        this.token = token;
    }

    /** The instance token. */
    public String a() {
        return token;
    }
}
