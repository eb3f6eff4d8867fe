/* Stand-in for Firebase's step that drops the fetch's result, under the short name the app's code calls. */
package a.d.d.t;

public final class e_2 {
    public static final a_2 a_5 = a_2.a_5;

    private e_2() {
    }
}
