/* Stand-in for the Tasks API's failure listener under the short name the app's code calls. */
package a.d.a.c.k;

public interface d_2 {
    void d(Exception exception);
}
