/* Stand-in for Retrofit's built-in converters under the short name the app's code calls: the real Retrofit that z builds puts its own first, so this one converts nothing. */
package l;

import retrofit2.Converter;

/**
 * Retrofit's built-in converters handle RequestBody, ResponseBody and Void.
 */
public final class a_2 extends Converter.Factory {
}
