/* Stand-in for Gson under the short name the app's code calls: holds a real Gson. */
package a.d.e;

import com.google.gson.Gson;

public final class j_2 {
    public final Gson gson = new Gson();
}
