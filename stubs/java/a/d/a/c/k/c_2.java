/* Stand-in for the Tasks API's completion listener under the short name the app's code calls. */
package a.d.a.c.k;

public interface c_2<T> {
    void a(h_2<T> task);
}
